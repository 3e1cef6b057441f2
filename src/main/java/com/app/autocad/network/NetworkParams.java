/*
 * Declares no members; implementing it adds nothing to a type.
 */
package com.app.autocad.network;

public interface NetworkParams {
}
