// Stand-in for the Kochava attribution tracker (a remote measurement service, not served by any registry): accepts
// events and logs them; nothing is sent anywhere.
package com.kochava.base;

import android.util.Log;

public final class Tracker {

    private Tracker() {
    }

    public static void sendEvent(Event event) {
        Log.d("Tracker", "event " + event.type + " " + event.name + " price=" + event.price);
    }

    public static final class Event {
        private final int type;
        private String name;
        private double price;
        private String receiptData;
        private String receiptSignature;

        public Event(int type) {
            this.type = type;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }

        public Event setPrice(double price) {
            this.price = price;
            return this;
        }

        public Event setGooglePlayReceipt(String data, String signature) {
            this.receiptData = data;
            this.receiptSignature = signature;
            return this;
        }
    }
}
