/*
 * A checked exception that carries a numeric error code alongside its message.
 */
package app.main.errors;

public class ErrorCodeException extends Exception {

    public int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
