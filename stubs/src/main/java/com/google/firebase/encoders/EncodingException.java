// Stand-in for Firebase's EncodingException (firebase-encoders, stood in with the rest of
// Firebase): a value could not be encoded.
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
