/*
 * Declares an empty FirebaseInstanceIdService subclass that inherits all its behavior.
 */
package io.lorrerel.common;

public class LorreRelFCMIDService extends com.google.firebase.iid.FirebaseInstanceIdService {

}
