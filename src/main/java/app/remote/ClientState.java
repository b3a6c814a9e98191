/*
 * Declares an empty class with no fields or methods.
 */
package app.remote;

public class ClientState {}
