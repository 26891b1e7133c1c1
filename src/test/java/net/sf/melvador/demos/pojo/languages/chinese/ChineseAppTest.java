package net.sf.melvador.demos.pojo.languages.chinese;

/**
 * Declares no test methods and no setup; nothing runs here.
 */
public class ChineseAppTest {

}
