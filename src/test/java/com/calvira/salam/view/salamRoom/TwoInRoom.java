package com.calvira.salam.view.salamRoom;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;

import org.junit.After;
import org.junit.Before;

/**
 * The start of the room tests with two members: Alice, on the phone, in the room she just created from the home tab,
 * and Bob (another phone) entered in it, against a stand-in of the test's own.
 */
public abstract class TwoInRoom {

    private final String aliceMobile;
    private final String bobMobile;
    protected SalamStubServer server;
    protected Phone phone;
    protected OtherPhone bob;
    protected String roomId;

    protected TwoInRoom(String aliceMobile, String bobMobile) {
        this.aliceMobile = aliceMobile;
        this.bobMobile = bobMobile;
    }

    @Before
    public void enterTheRoom() throws Exception {
        server = SignInFlow.startServer();
        phone = RoomFlow.signedIn(server, aliceMobile, "Alice");
        RoomFlow.createAndEnter(phone);
        roomId = RoomFlow.roomId();
        bob = OtherPhone.signUp(server, bobMobile, "secret2", "Bob").connect();
        RoomFlow.enter(bob, roomId, "");
    }

    @After
    public void leaveTheRoom() throws Exception {
        RoomFlow.forgetRoom();
        if (bob != null) {
            bob.close();
        }
        SignInFlow.stopServer(server);
    }
}
