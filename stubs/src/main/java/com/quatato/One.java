// Stand-in for the Quatato feedback SDK's client (com.quatato.One; the SDK is not served): the
// handle the app keeps with each feedback response it routes. Part start adds only the type, which
// the app's response data carries; the client's members come with the parts that call them.
package com.quatato;

public class One {
}
