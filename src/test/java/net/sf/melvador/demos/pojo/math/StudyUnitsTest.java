/*
 * Loads every study-unit class of the math library by reflection and calls each public
 * createStudyUnit method. It checks that no unit is null and that no statement list holds nulls or
 * duplicates. everyUnitWhateverIsTouchedFirst repeats this with a new class loader for each
 * starting class, so static initialization begins from that class every time. MathMLGeneratorTest
 * also uses createStudyUnits.
 */
package net.sf.melvador.demos.pojo.math;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.sf.melvador.demos.pojo.math.library.algebra.Identity;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.CartesianProduct;

import org.junit.Assert;
import org.junit.Test;

/**
 * Every study unit is created, whatever unit class is touched first: each run loads the classes
 * anew, as a fresh JVM would.
 */
public class StudyUnitsTest {

  /** the unit classes, below net.sf.melvador.demos.pojo.math.library */
  static final String[] UNITS = { "Basics", "logic.Logic", "setTheory.ClassesSets", "setTheory.SetOperations", "setTheory.Subset",
      "setTheory.operations.Union", "setTheory.operations.Difference", "setTheory.operations.CartesianProduct",
      "setTheory.functions.Mappings", "setTheory.functions.IdentityFunction", "setTheory.relations.Relation",
      "setTheory.relations.RelationBinary", "setTheory.relations.InverseRelation", "algebra.Identity", "algebra.SemiGroup",
      "categoryTheory.CategoryTheory" };

  @Test
  public void everyUnitWhateverIsTouchedFirst() throws Exception {
    // The current class path is turned into URLs so that a new loader can read the same classes.
    List<URL> classpath = new ArrayList<URL>();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
      classpath.add(new File(entry).toURI().toURL());
    }
    for (String first : new String[] { "setTheory.operations.Union", "categoryTheory.CategoryTheory", "setTheory.relations.Relation", "Basics" }) {
      // The parent is the loader above the application loader, so class-path classes are defined
      // again by fresh instead of being delegated to the loaded copies.
      try (URLClassLoader fresh = new URLClassLoader(classpath.toArray(new URL[0]), ClassLoader.getSystemClassLoader().getParent())) {
        List<Object> units = createStudyUnits(fresh, first);
        // The check is >= because one class may have several createStudyUnit methods, e.g.
        // CartesianProduct.createStudyUnit1.
        Assert.assertTrue(first + " first: " + units.size(), units.size() >= UNITS.length);
      }
    }
  }

  @Test
  public void unitsHoldWhatTheyBuild() {
    Assert.assertTrue(CartesianProduct.createStudyUnit1().getMain().contains(CartesianProduct.INVERSE_OF_BINARY_PRODUCT));
    // unital: an identity of the pseudo-magma of its premise
    Statement exists = Identity.UNITAL.getMain().get(0).getVariables().get(1);
    // Takes the second variable of UNITAL's first main statement, then that statement's second
    // variable, which must equal Identity.identity(Identity.e, Identity.pseudoMagmaA).
    Assert.assertEquals(Identity.identity(Identity.e, Identity.pseudoMagmaA), exists.getVariables().get(1));
  }

  /**
   * @return the study units of all unit classes, those of the given class created first
   */
  static List<Object> createStudyUnits(ClassLoader loader, String first) throws Exception {
    // The given class comes first and the rest follow in UNITS order without repeating it.
    List<String> order = new ArrayList<String>();
    order.add(first);
    for (String unit : UNITS) {
      if (!unit.equals(first)) {
        order.add(unit);
      }
    }
    List<Object> result = new ArrayList<Object>();
    for (String unit : order) {
      // Passing true runs the static initializers now, in this order.
      Class<?> unitClass = Class.forName("net.sf.melvador.demos.pojo.math.library." + unit, true, loader);
      // This fails if delegation returned a copy from another loader.
      Assert.assertSame(loader, unitClass.getClassLoader());
      // getMethods returns public methods, including inherited ones, in no fixed order.
      // invoke(null) with no arguments needs them to be static and parameterless.
      for (Method method : unitClass.getMethods()) {
        if (method.getName().startsWith("createStudyUnit")) {
          Object studyUnit = method.invoke(null);
          Assert.assertNotNull(unit + "." + method.getName(), studyUnit);
          for (String list : new String[] { "getMain", "getOther" }) {
            List<?> statements = (List<?>) studyUnit.getClass().getMethod(list).invoke(studyUnit);
            Assert.assertFalse(unit + "." + method.getName() + " " + list, statements.contains(null));
            Assert.assertEquals(unit + "." + method.getName() + " " + list + " each once", new HashSet<Object>(statements).size(), statements.size());
          }
          result.add(studyUnit);
        }
      }
    }
    return result;
  }
}
