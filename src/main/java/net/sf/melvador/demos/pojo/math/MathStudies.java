package net.sf.melvador.demos.pojo.math;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import net.sf.melvador.demos.pojo.math.studies.StudyResourceBundle;
import net.sf.melvador.java.booster.basic.meta.DocumentationContext;

/**
 * The terms, titles and texts of the math studies in several languages.
 */
public class MathStudies {

  /** the titles of the statements and units, and the terms of the TermsDefinitions bundles */
  public static final Translator termsDefinitionsTranslator = new Translator("net.sf.melvador.demos.pojo.math.studies.TermsDefinitions");

  /** the longer texts of the statements and units, and those of the TermsDefinitionsText bundles */
  public static final Translator termsDefinitionsTextTranslator = new Translator("net.sf.melvador.demos.pojo.math.studies.TermsDefinitionsText");

  private MathStudies() {
  }

  /**
   * @param context gives the language; if it or its locale is null, the default locale is used
   * @param statementOrKey a Statement (its title is translated) or a key (e.g. "proof")
   * @return the title or term in the language of the context. If it has none in this language, the
   *         English and then the German one, else the statement's name or the key itself.
   */
  public static Object translateTermDefinition(DocumentationContext context, Object statementOrKey) {
    Locale locale = context == null || context.getLocale() == null ? Locale.getDefault() : context.getLocale();
    String key;
    String fallback;
    if (statementOrKey instanceof Statement) {
      Statement statement = (Statement) statementOrKey;
      key = StudyResourceBundle.kindKey(statement);
      fallback = statement.getIdentifier().get(1);
    } else {
      key = String.valueOf(statementOrKey);
      fallback = key;
    }
    for (Locale language : new Locale[] { locale, Locale.ENGLISH, Locale.GERMAN }) {
      Object result = termsDefinitionsTranslator.get(language, key);
      if (result != null) {
        return result;
      }
    }
    return fallback;
  }

  /**
   * Answers values per language: the default values put in, else those of the resource bundle.
   */
  public static class Translator {

    private final String bundleBaseName;
    private final Map<String, Map<String, Object>> defaultValues = new HashMap<String, Map<String, Object>>();

    private Translator(String bundleBaseName) {
      this.bundleBaseName = bundleBaseName;
    }

    /**
     * @param value may be null (no value in this language) or a list of texts and statements
     */
    public void putDefaultValue(Locale locale, String key, Object value) {
      Map<String, Object> values = defaultValues.get(locale.getLanguage());
      if (values == null) {
        values = new HashMap<String, Object>();
        defaultValues.put(locale.getLanguage(), values);
      }
      values.put(key, value);
    }

    /**
     * @return the value of the key in the locale's language, null if there is none
     */
    public Object get(Locale locale, String key) {
      Map<String, Object> values = defaultValues.get(locale.getLanguage());
      if (values != null && values.get(key) != null) {
        return values.get(key);
      }
      try {
        ResourceBundle bundle = ResourceBundle.getBundle(bundleBaseName, new Locale(locale.getLanguage()), ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS));
        return bundle.containsKey(key) ? bundle.getObject(key) : null;
      } catch (MissingResourceException ex) {
        return null;
      }
    }
  }
}
