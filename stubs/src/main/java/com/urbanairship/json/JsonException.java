// Stand-in for Urban Airship's JsonException (Airship is not served): a JSON value could not be
// read.
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
