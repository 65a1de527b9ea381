package com.ralberex.validation;

import com.ralberex.validation.parameters.BaseParameter;
import com.ralberex.validation.parameters.MissingAttributeException;
import com.ralberex.validation.parameters.NewParameterType;
import com.ralberex.validation.parameters.Parameter;
import com.ralberex.validation.parameters.ParameterFactory;
import com.ralberex.validation.parameters.ParameterType;
import com.ralberex.validation.rules.BaseRule;
import com.ralberex.validation.rules.Rule;
import com.ralberex.validation.rules.RuleFactory;
import com.ralberex.validation.rules.RuleType;
import com.ralberex.validation.validators.AbstractValidator;
import com.ralberex.validation.validators.ValidatorFactory;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The BaseValidator defines the generic validation configuration behavior. This includes
 * parsing of the configuration.
 *
 */
public abstract class BaseValidator implements Validator {

    /**
     * Defines a logger for this class.
     */
    private static Logger log = LoggerFactory.getLogger(BaseValidator.class);

    private Document validationDocument;

    private Map<String, Rule> rules;

    /**
     * Constructs a new validator instance. This triggers the loading of the validation types
     * and validators.
     */
    public BaseValidator() {
        // The map exists before loading, so a failed load leaves an empty rule set rather than a
        // null map.
        rules = new HashMap<String, Rule>();
        try {
            // Loading is called from the constructor, so a subclass's
            // getValidationConfigurationFilePath must not rely on its own instance fields, which
            // are not yet set at this point.
            loadValidationDocument();
        } catch (DocumentLoadFailedException documentLoadFailedException) {
            log.debug("The validation configuration xml failed to load from " + getValidationConfigurationFilePath() + ".");
            documentLoadFailedException.printStackTrace();
            // After a failed load no types or rules are registered, so every rule lookup by name
            // finds nothing.
            return;
        }
        // Types must be loaded before rules: building a rule's parameters asks ParameterFactory
        // for the class registered under each type string and throws ValidatorConfigurationError
        // if none is registered.
        loadValidatorTypes();
        loadValidatorRules();
    }

    /**
     * Responsible for loading the parameter types and validator pairs
     */
    private void loadValidatorTypes() {
        parseValidationTypes();

    }

    /**
     * Responsible for loading the validation rules
     */
    private void loadValidatorRules() {
        parseValidationRules();

    }

    /**
     * Responsible for loading the validation configuration document from the class path.
     */
    private void loadValidationDocument() throws DocumentLoadFailedException {

        try {
            // The resource is resolved against the concrete subclass, so a path without a leading
            // slash is relative to that subclass's package.
            setValidationDocument(org.apache.cxf.helpers.XMLUtils.parse(this.getClass().getResourceAsStream(getValidationConfigurationFilePath())));


        } catch (ParserConfigurationException e1) {
            throw new DocumentLoadFailedException("Parser configuration while parsing validation rules");
        } catch (SAXException e) {
            throw new DocumentLoadFailedException("SAX exception while parsing validation rules");
        } catch (IOException e) {
            throw new DocumentLoadFailedException("IOException while parsing validation rules");
        }
    }

    /**
     * Gets the node list for all the rules in the validation document.
     *
     * @return The node list for all the rules.
     */
    private NodeList getRuleNodeList() {
        Element element = getValidationDocument().getDocumentElement();
        // getElementsByTagName matches all descendants in document order, not just direct
        // children.
        return element.getElementsByTagName("rule");
    }

    /**
     * Gets the node list for all the parameters in the validation document.
     *
     * @return the node list for all the parameters.
     */
    private NodeList getParameterNodeList() {
        Element element = getValidationDocument().getDocumentElement();
        // Only "parameter" elements are type definitions; the "param" elements inside rules use a
        // different tag and are not picked up here.
        return element.getElementsByTagName("parameter");
    }

    /**
     * Parses the validation types from the validation configuration document.
     */
    private void parseValidationTypes() {
        NodeList parameterList = getParameterNodeList();

        if (null == parameterList || parameterList.getLength() == 0) {
            return;
        }

        for (int i = 0; i < parameterList.getLength(); i++) {
            Element item = (Element) parameterList.item(i);

            // getAttribute returns an empty string, not null, for a missing attribute.
            String typeString = item.getAttribute("type");
            String parameterClass = item.getAttribute("parameter");
            String validatorClass = item.getAttribute("validator");

            // The parameter class is registered before the validator is built, so a type keeps its
            // parameter class even if validator creation fails below. ParameterFactory's map is
            // static, so it is shared by every validator instance.
            ParameterFactory.getInstance().addParameter(typeString,
                    parameterClass);

            try {
                AbstractValidator validator =
                        (AbstractValidator) Class.forName(validatorClass)
                                .newInstance();

                // The validator receives every attribute of the element, including type, parameter
                // and validator.
                validator.setAttributes(item.getAttributes());

                ValidatorFactory.getInstance().addValidator(typeString,
                        validator);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the validation rules from the validation configuration document.
     */
    private void parseValidationRules() {
        NodeList nodeList = getRuleNodeList();

        if (null == nodeList || nodeList.getLength() == 0) {
            return;
        }

        for (int i = 0; i < nodeList.getLength(); i++) {

            Element ruleElement = (Element) nodeList.item(i);

            RuleType ruleType = getRuleTypeForElement(ruleElement);

            Rule rule = RuleFactory.getInstance().createRule(ruleType);

            // Rules are named by their service or entity attribute. An object rule's entity must
            // be the fully qualified class name, because validate(Object) looks rules up by
            // getClass().getName().
            if (ruleType.equals(RuleType.SERVICE)) {
                String serviceName = ruleElement.getAttribute("service");
                ((BaseRule) rule).setName(serviceName);
            }

            if (ruleType.equals(RuleType.OBJECT)) {
                String objectName = ruleElement.getAttribute("entity");
                ((BaseRule) rule).setName(objectName);
            }

            // Matches param elements at any depth below this rule.
            NodeList parameterNodeList = ruleElement.getElementsByTagName("param");
            addParametersToRule(parameterNodeList, rule);

            // Rules are keyed by name, so a later rule with the same name replaces an earlier one.
            getRules().put(rule.getName(), rule);
        }
    }

    /**
     * Gets the rule type that corresponds to the given element.
     *
     * @param ruleElement The element to get the rule type from.
     * @return The corresponding rule type.
     */
    private RuleType getRuleTypeForElement(Element ruleElement) {

        // A missing or empty service attribute makes the element an object rule.
        if (ruleElement.getAttribute("service").length() == 0) {
            return RuleType.OBJECT;
        }

        return RuleType.SERVICE;
    }

    /**
     * Adds the parameters for a given node list to the given rule.
     *
     * @param nodeList The node list of parameter attributes that need to get loaded from.
     * @param rule     The rule to add the parameters to.
     */
    private void addParametersToRule(NodeList nodeList, Rule rule) {
        for (int j = 0; j < nodeList.getLength(); j++) {

            BaseParameter parameter = createBaseParameterFromAttributes(nodeList.item(j).getAttributes());

            rule.addParameter(parameter);
        }
    }

    /**
     * Creates a base parameter from the provided named node map.
     *
     * @param attributes The named node map to load the parameter from.
     * @return An instance of a base parameter with attributes loaded.
     */
    private BaseParameter createBaseParameterFromAttributes(NamedNodeMap attributes) {
        // The type is read directly, so a param without a type attribute does not pass through the
        // MissingAttributeException handling below.
        NewParameterType newParameterType = NewParameterType.parseParameterType(attributes.getNamedItem("type").getNodeValue());
        // The type string must have been registered by a parameter element; otherwise
        // createParameter throws ValidatorConfigurationError.
        BaseParameter parameter = (BaseParameter) ParameterFactory.getInstance().createParameter(newParameterType);
        try {
            parameter.setAttributes(attributes);
        } catch (MissingAttributeException e) {
            // Converting to an Error lets a configuration gap escape the constructor unchecked.
            throw new ValidatorConfigurationError("The validator configuration is missing an attribute for the " + parameter.getName() + " parameter.", e);
        }

        return parameter;
    }

    /**
     * Implements the HashMap based validation. This function verifies the provided parameters
     * against the named validator. This should be used carefully since it does not support
     * custom objects.
     *
     * @param name   The name of the validator rule to validate the parameters against.
     * @param params The list of parameters to validate.
     */
    public void validate(String name, Map params) {

        // An unknown rule name validates nothing and returns normally.
        Rule rule = getRuleByName(name);

        if (null == rule) {
            return;
        }

        // Every parameter of the rule must have a non-null String value in the map, whether or not
        // it is marked required.
        for (Parameter param : rule.getParameters()) {

            if (null == params.get(param.getName())) {
                throw new ValidationException("The parameter, " + param.getName() + " is null.", ErrorCodes.ERR_INVALID_PARAMETER);
            }

            AbstractValidator abstractValidator =
                    ValidatorFactory.getInstance()
                            .getValidatorForType(param.getParameterType());

            // A ClassCastException from a non-String map value or from inside the type validator is
            // reported as a wrong-type ValidationException.
            try {
                abstractValidator.validate((String) params.get(param.getName()), param);
            } catch (ClassCastException cce) {
                throw new ValidationException("The parameter, " + param.getName() + " was the wrong type. A " + param.getParameterType().getName() + " was found.", ErrorCodes.ERR_INVALID_PARAMETER);
            }
        }
    }

    /**
     * Implements the object based validation. This function will take an object and invoke
     * the getter based on various parameter names.
     *
     * @param object The object to invoke getters on
     */
    public void validate(Object object) {

        // Lookup is by exact runtime class name, so a subclass does not match its parent's rule.
        Rule rule = getRuleByName(object.getClass().getName());

        if (null == rule) {
            log.debug("No validator was found for the provided object.");
            return;
        }

        for (Parameter param : rule.getParameters()) {
            invokeAndValidateParameter(object, param);
        }
    }

    /**
     * Reports on whether the given parameter can be considered required within the given
     * validator context.
     *
     * @param name  The validator name
     * @param param The parameter to check to see if it is required.
     * @return If the given parameter can be considered required.
     */
    public boolean isRequired(String name, String param) {
        // Returns true if any parameter with that name is marked required; an unknown rule gives
        // false.
        Rule rule = getRuleByName(name);

        if (null == rule) {
            return false;
        }
        for (Parameter parameter : rule.getParameters()) {
            if (parameter.getName().equals(param)
                    && parameter.isRequired()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invokes the getter based on the provided object and parameter.
     *
     * @param object    The object to invoke the getter on.
     * @param parameter The parameter to resolve the getter method name.
     * @throws com.ralberex.validation.ValidationException
     *          Thrown if there are validation failures.
     */
    private void invokeAndValidateParameter(Object object, Parameter parameter)
            throws ValidationException {

        String getterMethodName;

        // This comparison works because NewParameterType caches one instance per type string; it
        // does not override equals, so equals compares instances.
        if (parameter.getParameterType().equals(NewParameterType.parseParameterType(ParameterType.BOOLEAN.parameterStringType()))) {
            // Boolean parameters use the "is" prefix, e.g. "active" gives "isActive"; others use
            // "get", e.g. "firstName" gives "getFirstName". An empty name makes substring throw
            // StringIndexOutOfBoundsException.
            getterMethodName = "is" + parameter.getName().substring(0, 1).toUpperCase()
                    + parameter.getName().substring(1);
        } else {
            getterMethodName = "get" + parameter.getName().substring(0, 1).toUpperCase()
                    + parameter.getName().substring(1);
        }

        try {
            // getMethod finds only public methods, inherited ones included; a null parameter-type
            // array means no arguments, so a non-public getter surfaces as NoSuchMethodException.
            Method method = object.getClass().getMethod(getterMethodName, null);
            Object methodReturnValue = method.invoke(object, null);

            AbstractValidator abstractValidator = ValidatorFactory
                    .getInstance().getValidatorForType(parameter.getParameterType());

            abstractValidator.validate(methodReturnValue, parameter);
        } catch (NoSuchMethodException nsme) {
            // A missing getter fails only for required parameters; optional ones are logged and
            // skipped.
            if (parameter.isRequired()) {
                throw new ValidationException("Required parameter "
                        + getterMethodName + " is missing.",
                        ErrorCodes.ERR_INVALID_PARAMETER);
            }

            log.debug("Skipping the optional parameter, " + parameter.getName()
                    + ", since it was not found.");
        } catch (IllegalAccessException iae) {
            if (parameter.isRequired()) {
                throw new ValidationException("Required parameter "
                        + getterMethodName + " has the wrong access level. Please make it public.",
                        ErrorCodes.ERR_INVALID_PARAMETER);
            }

            log.debug("Skipping the optional parameter, " + parameter.getName()
                    + ", since it does not have public access.");
        } catch (InvocationTargetException ite) {

            // The exception thrown by the getter is not passed on as the cause.
            if (parameter.isRequired()) {
                throw new ValidationException("Required parameter "
                        + getterMethodName + " threw an exception when invoked.",
                        ErrorCodes.ERR_INVALID_PARAMETER);
            }

            log.debug("Skipping the optional parameter, " + parameter.getName()
                    + ", since an exception was thrown when attempting to access it.");

        } catch (ClassCastException e) {
            throw new ValidationException("The parameter, " + parameter.getName() + " was the wrong type. A " + parameter.getParameterType().getName() + " was found.", ErrorCodes.ERR_INVALID_PARAMETER);
        }
    }

    /**
     * Gets the validator rule by the provided name.
     *
     * @param name The name of the rule.
     * @return The rule for the provided name.
     */
    private Rule getRuleByName(String name) {
        return getRules().get(name);
    }

    /**
     * Gets the validation configuration file path that should be later in the ClassPath.
     *
     * @return The validation configuration file path.
     */
    public abstract String getValidationConfigurationFilePath();

    /**
     * Gets the document that has been loaded from the validation configuration file path.
     *
     * @return the document representation of the validator configuration.
     */
    private Document getValidationDocument() {
        return validationDocument;
    }

    private void setValidationDocument(Document validationDocument) {
        this.validationDocument = validationDocument;
    }

    private Map<String, Rule> getRules() {
        return rules;
    }

    private void setRules(Map<String, Rule> rules) {
        this.rules = rules;
    }
}
