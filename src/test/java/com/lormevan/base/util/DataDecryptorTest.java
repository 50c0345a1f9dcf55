/*
 * Checks that DataDecryptor.encrypt output differs from its input and decrypts back to it,
 * non-ASCII text included, and that null or empty input gives null.
 */
package com.lormevan.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataDecryptorTest {

    @Test
    public void encryptedRequestDecryptsBackToTheSameJson() {
        // The Arabic name checks that multibyte characters survive the round trip.
        String json = "{\"mobile\":\"5550100\",\"password\":\"s3cret\",\"name\":\"سلام\"}";
        String sealed = DataDecryptor.encrypt(json);
        assertNotEquals(json, sealed);
        assertEquals(json, DataDecryptor.decrypt(sealed));
    }

    @Test
    public void emptyInputDecryptsToNull() {
        assertNull(DataDecryptor.decrypt(""));
        assertNull(DataDecryptor.decrypt(null));
        assertNull(DataDecryptor.encrypt(""));
    }
}
