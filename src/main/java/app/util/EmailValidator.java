/*
 * Checks the shape of an e-mail address with one shared, precompiled regular expression.
 */
package app.util;

import java.util.regex.Pattern;

/**
 * Checks the form of an e-mail address, e.g. "name@example.com" is valid and "name@example" is
 * not.
 */
public class EmailValidator {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Null and empty strings are invalid.
     */
    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }
}
