// Stand-in for jWebSocket's org.jwebsocket.token.TokenFactory: creates typed tokens.
package org.jwebsocket.token;

public final class TokenFactory {

	private TokenFactory() {
	}

	/**
	 * @return a token whose "type" field is aType.
	 */
	public static Token createToken(String aType) {
		Token token = new Token();
		token.setString("type", aType);
		return token;
	}
}
