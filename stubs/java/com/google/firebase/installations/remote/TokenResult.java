// Stand-in for Firebase Installations' auth token result (com.google.firebase.installations.remote).
package com.google.firebase.installations.remote;

public abstract class TokenResult {
}
