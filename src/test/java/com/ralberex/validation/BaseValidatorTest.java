/*
 * Exercises BaseValidator through a subclass that names a configuration resource, checking rules
 * on a map of strings picked by rule name and on an object read through its getters. The shared
 * validator is built when JUnit creates each test instance, so its configuration is loaded before
 * every test. Other tests build anonymous subclasses on other resources to check fallback, unknown
 * types, missing limits and malformed files. Refusals are matched by message prefix and by the
 * invalid-parameter error code.
 */
package com.ralberex.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralberex.validation.parameters.GenericParameter;
import com.ralberex.validation.parameters.NewParameterType;
import com.ralberex.validation.parameters.ParameterFactory;
import com.ralberex.validation.parameters.StringParameter;
import com.ralberex.validation.validators.GenericValidator;
import com.ralberex.validation.validators.StringValidator;
import com.ralberex.validation.validators.ValidatorFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class BaseValidatorTest {

    /**
     * A caller's validator, naming its configuration on the class path.
     */
    public static class RegisterValidator extends BaseValidator {
        public String getValidationConfigurationFilePath() {
            return "/validation.xml";
        }
    }

    public static class Person {
        private String name;
        private Date birth;

        /**
         * Parses birth as day-month-year, the same form the map tests use; a null birth stays null
         * so the object test can check a missing date.
         */
        Person(String name, String birth) throws ParseException {
            this.name = name;
            this.birth = null == birth ? null : new SimpleDateFormat("dd-MM-yyyy").parse(birth);
        }

        public String getName() {
            return name;
        }

        public Date getBirth() {
            return birth;
        }

        public boolean isActive() {
            return true;
        }
    }

    /**
     * JUnit creates a new test instance for each test method, so this initializer loads the
     * register configuration before every test, including the factory test that never calls it.
     */
    private final Validator validator = new RegisterValidator();

    /**
     * A null argument is stored as a null value under its key, which is how the null-code case is
     * built.
     */
    private static Map<String, String> input(String code, String name, String birth) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);
        params.put("name", name);
        params.put("birth", birth);
        return params;
    }

    /**
     * Passes only when validate throws; messages are matched by prefix because the date messages
     * go on to name their bounds, and every refusal must carry ERR_INVALID_PARAMETER.
     */
    private void assertRefused(Map<String, String> params, String message) {
        try {
            validator.validate("register", params);
            fail("expected a ValidationException for " + params);
        } catch (ValidationException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
            assertEquals(ErrorCodes.ERR_INVALID_PARAMETER, e.getErrorCode());
        }
    }

    private void assertRefused(Object object, String message) {
        try {
            validator.validate(object);
            fail("expected a ValidationException");
        } catch (ValidationException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
            assertEquals(ErrorCodes.ERR_INVALID_PARAMETER, e.getErrorCode());
        }
    }

    @Test
    public void loadingRegistersTheParameterAndValidatorClasses() {
        // Relies on the factory singletons having been filled when the validator field was built;
        // the string type must map to its parameter and validator classes.
        NewParameterType string = NewParameterType.parseParameterType("string");
        assertTrue(ParameterFactory.getInstance().createParameter(string) instanceof StringParameter);
        assertTrue(ValidatorFactory.getInstance().getValidatorForType(string) instanceof StringValidator);
    }

    @Test
    public void validatesAServiceRuleFromAMap() {
        // Names of 3 and 8 letters pass while 2 and 11 are refused, and both end dates pass, so
        // every bound is inclusive.
        validator.validate("register", input("A1", "abc", "01-03-1999"));
        validator.validate("register", input("A1", "abcdefgh", "15-06-2001"));
        validator.validate("register", input("A1", "abcde", "28-02-2003"));
        assertRefused(input("A1", "ab", "15-06-2001"),
                "Required parameter name is required and must be between 3 and 8 characters.");
        assertRefused(input("A1", "abcdefghijk", "15-06-2001"),
                "Required parameter name is required and must be between 3 and 8 characters.");
    }

    @Test
    public void refusesDatesOutOfRangeOrForm() {
        assertRefused(input("A1", "abc", "28-02-1999"), "The provided date is not in range. The date must be between ");
        assertRefused(input("A1", "abc", "01-03-2003"), "The provided date is not in range. The date must be between ");
        // A year-first string and a day that does not exist, 31 February, are both expected to be
        // refused as invalid rather than as out of range.
        assertRefused(input("A1", "abc", "2001-06-15"), "The provided date is not valid.");
        assertRefused(input("A1", "abc", "31-02-2001"), "The provided date is not valid.");
    }

    @Test
    public void refusesAMissingParameterAndAnEmptyGenericValue() {
        // A null code and an empty code are expected to be refused with different messages.
        assertRefused(input(null, "abc", "15-06-2001"), "The parameter, code is null.");
        assertRefused(input("", "abc", "15-06-2001"), "The parameter was null:code*");
    }

    @Test(expected = ValidationException.class)
    public void theGenericValidatorRefusesANullRawValue() {
        new GenericValidator().validate((String) null, new GenericParameter());
    }

    @Test
    public void aTypeWithoutItsValidatorFallsBackToTheFirstRegistered() {
        Map<String, String> params = new HashMap<String, String>();
        // The empty value of text under the note rule is expected to be refused with the generic
        // validator's message.
        params.put("text", "");
        try {
            new BaseValidator() {
                public String getValidationConfigurationFilePath() {
                    return "/fallback.xml";
                }
            }.validate("note", params);
            fail("expected the generic validator to refuse an empty value");
        } catch (ValidationException e) {
            assertEquals("The parameter was null:text*", e.getMessage());
        }
    }

    @Test
    public void validatesAnObjectThroughItsGetters() throws ParseException {
        // The object path applies the same register rules: an eight-letter name with the last
        // accepted date passes.
        validator.validate(new Person("abcdefgh", "28-02-2003"));
        assertRefused(new Person("abcdefghijk", "15-06-2001"),
                "Required parameter name is required and must be between 3 and 8 characters.");
        assertRefused(new Person(null, "15-06-2001"),
                "Required parameter name is required and must be between 3 and 8 characters.");
        assertRefused(new Person("abc", "01-03-2003"), "The provided date is not in range.");
        assertRefused(new Person("abc", null), "The provided date is not in range.");
        // An object without a getName method is refused under the getter's name rather than the
        // parameter name.
        assertRefused(new Object(), "Required parameter getName is missing.");
    }

    @Test
    public void reportsWhetherAParameterIsRequired() {
        // Only name is required under register, and a rule name with no configuration reports
        // nothing as required.
        assertTrue(validator.isRequired("register", "name"));
        assertFalse(validator.isRequired("register", "birth"));
        assertFalse(validator.isRequired("unknown", "name"));
    }

    @Test
    public void anUnknownRuleNameValidatesNothing() {
        validator.validate("unknown", new HashMap<String, String>());
    }

    @Test(expected = ValidatorConfigurationError.class)
    public void refusesAParamWhoseTypeIsNotRegistered() {
        // The error is expected from construction alone, so the configuration is read and checked
        // when the validator is built, not on the first validate.
        new BaseValidator() {
            public String getValidationConfigurationFilePath() {
                return "/unknown-type.xml";
            }
        };
    }

    @Test(expected = ValidatorConfigurationError.class)
    public void refusesAStringParamWithoutMaxLength() {
        new BaseValidator() {
            public String getValidationConfigurationFilePath() {
                return "/no-max-length.xml";
            }
        };
    }

    @Test
    public void aMalformedConfigurationLoadsNoRules() {
        // A configuration that cannot be parsed is expected to leave no rules, so even an empty
        // map under register passes.
        new BaseValidator() {
            public String getValidationConfigurationFilePath() {
                return "/malformed.xml";
            }
        }.validate("register", new HashMap<String, String>());
    }
}
