package io.lorrerel.common;

/**
 * The character info payload under the name the Unity plugin uses.
 */
public class JsonRequest extends CharacterInfo {
}
