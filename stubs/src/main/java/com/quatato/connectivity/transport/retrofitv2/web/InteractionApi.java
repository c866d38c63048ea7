// Stand-in for one of the Quatato feedback SDK's Retrofit web APIs (the SDK is not served). No
// call of the app reaches one of its endpoints yet, so it declares none.
package com.quatato.connectivity.transport.retrofitv2.web;

public interface InteractionApi {
}
