/*
 * An IOException subtype that adds no state or behaviour of its own.
 */
package com.instabug.library;

import java.io.IOException;

public final class IOFailureException extends IOException {

}
