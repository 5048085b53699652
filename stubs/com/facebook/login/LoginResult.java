// Stand-in for the Facebook SDK's LoginResult (no members are read).
package com.facebook.login;

public class LoginResult {
}
