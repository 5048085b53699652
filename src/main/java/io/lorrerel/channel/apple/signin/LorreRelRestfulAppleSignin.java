/*
 * REST client for this sign-in channel, built on BaseApiClient with a base URL and sandbox flag;
 * its appendHeader override has an empty body.
 */
package io.lorrerel.channel.apple.signin;

import okhttp3.Request;

import io.lorrerel.common.BaseApiClient;

class LorreRelRestfulAppleSignin extends BaseApiClient
{
	public LorreRelRestfulAppleSignin(String baseUrl, boolean isTestServer)
	{
		super(baseUrl, isTestServer);
	}

	@Override protected void appendHeader(Request.Builder headers, String key, String value)
	{
		// do nothing
	}
}
