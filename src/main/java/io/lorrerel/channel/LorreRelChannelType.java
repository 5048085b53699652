package io.lorrerel.channel;

/**
 * Login types. The lowercased name is the provider string stored in prefs and sent to the server,
 * and the ordinal gives each channel its request code (LorreRelChannel.REQUESTCODE_BASE + ordinal).
 */
public enum LorreRelChannelType {
    NONE,
    GUEST,
    GOOGLE,
    GOOGLEPLAY,
    FACEBOOK,
    NAVER,
    APPLE,
    LINE,
    TWITTER,
    EMAIL,
    KAKAO,
    THIRDPARTYSDK
}
