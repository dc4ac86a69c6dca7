/* Stand-in for the CFCA-style secure keyboard SDK (com.lorvatix.mobile): its error, with a code. */
package com.lorvatix.mobile.log;

public class CodeException extends Exception {
    public CodeException(String message) {
        super(message);
    }
}
