/*
 * Drives the validator three ways and prints each outcome: a sign-up form map, the same form with
 * a two-letter user name, and an object read through its getters. Each call runs inside check,
 * which prints either a pass or the failure message with its error code.
 */
import com.ralberex.validation.BaseValidator;
import com.ralberex.validation.ValidationException;

import java.util.HashMap;
import java.util.Map;

/**
 * Validates a sign-up form from a map of raw strings and an account object through its getters.
 */
public class Example {

    /**
     * Supplies only the configuration resource path; all validation behaviour is inherited from
     * BaseValidator.
     */
    public static class SignUpValidator extends BaseValidator {
        public String getValidationConfigurationFilePath() {
            return "/example-validation.xml";
        }
    }

    public static class Account {
        public String getUserName() {
            return "ada";
        }

        public boolean isEnabled() {
            return true;
        }
    }

    public static void main(String[] args) {
        SignUpValidator validator = new SignUpValidator();

        Map<String, String> form = new HashMap<String, String>();
        form.put("email", "ada@example.org");
        form.put("userName", "ada");
        form.put("birthDate", "10-12-1985");
        check("good sign-up", () -> validator.validate("signUp", form));

        // Copies the form so that only userName differs, leaving the first map as it was.
        Map<String, String> tooShort = new HashMap<String, String>(form);
        tooShort.put("userName", "al");
        check("short user name", () -> validator.validate("signUp", tooShort));

        check("account object", () -> validator.validate(new Account()));
    }

    /**
     * Only ValidationException is caught here; any other exception raised by the validation ends
     * main.
     */
    private static void check(String what, Runnable validation) {
        try {
            validation.run();
            System.out.println(what + ": passed");
        } catch (ValidationException e) {
            System.out.println(what + ": failed, " + e.getMessage() + " (code " + e.getErrorCode() + ")");
        }
    }
}
