/*
 * Acts as an OAuth consumer holding a key and secret whose wrap step accepts only OkHttp Request
 * objects. Each one is adapted to an HttpRequestAdapter, and any other type is rejected with an
 * IllegalArgumentException naming the expected class.
 */
package com.quatato.connectivity.transport.retrofitv2.oauth;

import oauthconsumer.ConsumerBase;

import oauthrequest.FirstSessionHandler;

import okhttp3.Request;

public class Retrofit2HttpOAuthConsumer extends ConsumerBase {

	private static final long serialVersionUID = 1L;

	public Retrofit2HttpOAuthConsumer( String consumerKey, String consumerSecret) {
		super( consumerKey, consumerSecret);

	}
	@Override
	public FirstSessionHandler wrap(Object request) {
        if (request instanceof Request)
            return new HttpRequestAdapter((Request) request);

        throw new IllegalArgumentException(
                new StringBuilder().append("This consumer expects requests of type ")
                        .append(Request.class.getCanonicalName()).toString());

    }
}
