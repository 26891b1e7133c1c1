/*
 * Drives the Chinese demo end to end and takes numbered screenshots along the way. It opens the
 * app, captures the configuration dialog, writes a small dictionary and a character-components
 * file into a temporary directory, and points the display model's configuration at them. It then
 * sends the commands "Traditional -> Simplified", "Create vocabulary", "Extract characters" and
 * "Sort text" through the view's call method, checking the "Transformed Text" entry after each. A
 * second instance of this class, holding only the layout, is handed to the screenshot helper
 * together with two command names, and its callImpl turns those names into calls on the layout.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.io.File;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import junit.framework.Assert;

import net.sf.melvador.demos.pojo.refactor.AppDisplayBySwingBorderLayout;
import net.sf.melvador.java.booster.basic.mvc.Layer;
import net.sf.melvador.java.booster.essentials.TestRoot;
import net.sf.melvador.java.booster.essentials.meta.Example;
import net.sf.melvador.java.booster.essentials.utils.GuiBoostUtils;

import org.junit.Test;

public class ChineseDemoTest extends TestRoot{
	
	/**
	 * Must be set before callImpl runs, because callImpl reads the backend and the model from it.
	 */
	private AppDisplayBySwingBorderLayout demoLayout;
	/**
	 * Shared by the screenshot calls and the switch in callImpl, so both use the same name for the
	 * close command.
	 */
	private static final String CLOSE_CONFIGURATION = "close configuration";

	@Test
	@Example(clasz = ChineseDemo.class)
	public void chineseDemo() throws Exception{
		
		File directory = createTempDirectory("images");
		File tmpDir = createTempDirectory("temp");
		
		AppDisplayBySwingBorderLayout layer = ChineseDemo.startSampleApp();
		Map displayModel = layer.getModelOfBackendLayer();
		JFrame frame = layer.getFrame();
		
		GuiBoostUtils.createScreenshot(directory, "step1", frame, false, true);
		
		Layer view = layer.getBackend();
		
		// A separate instance serves as the command target for the dialog screenshots; only its
		// layout field is filled in.
		ChineseDemoTest configurationCommands = new ChineseDemoTest();
		configurationCommands.demoLayout = layer;
		GuiBoostUtils.createScreenshot(directory, "step1a", frame, false, configurationCommands, "edit configuration", CLOSE_CONFIGURATION);			
		
		StringBuilder dictionarytext = new StringBuilder();
		dictionarytext.append("麼 么 [me5] /(Fragepartikel der Umgangssprache) (u.E.)/\r\n");
		dictionarytext.append("麻 麻 [ma2] /Anästhesie (u.E.) (S, Med)/beschäftigen, ärgern (u.E.) (S)/Hanf (u.E.) (S)/prickeln, taub werden (u.E.) (V)/betäubt, empfindungslos (u.E.) (Adj)/uneben, rauh, pockenartig (u.E.) (Adj)/Radikal Nr. 200 = Hanf, Flachs, Jute, Sesam (u.E.) (S)/\r\n");
		dictionarytext.append("廣 广 [guang3] /breit, umfangreich, weit reichend (u.E.)/weit (u.E.)/Radikal Nr. 53 = Schrägdach, Schutz, Unterschlupf, Unterbringung (u.E.) (S)/\r\n");
		dictionarytext.append("林 林 [lin2] /Wald (u.E.) (S)/Lin (u.E.) (Eig, Fam)/\r\n");
		dictionarytext.append("木 木 [mu4] /Baum (S)/Holz (S)/Nutzholz (S)/hölzern, aus Holz gemacht (Adj)/Radikal Nr. 75 = Baum, Holz/erstarrt, empfindungslos, taub (Adj)/\r\n");
		dictionarytext.append("么 幺 [yao1] /eins ( Aussprache der Ziffer 1 ) (u.E.) (Adj)/jünste (u.E.) (Adj)/klein, fein, winzig, unbedeutend (u.E.) (Adj)/\r\n");
		dictionarytext.append("幺 幺 [yao1] /eins (Aussprache der Ziffer 1) (u.E.)/Radikal Nr. 52 = jung, gering, klein, unreif, jüngst; früher auch: zart, fein (u.E.)/\r\n");

		
		File dictionaryFile = new File(tmpDir, "dictionary.txt");
		// The file the helper returns replaces the local reference, and its canonical path is the
		// one written into the configuration.
		dictionaryFile = writeTextfileAndCreateScreenshot(dictionaryFile, dictionarytext, 900, 480, directory, "step2");
	
		
		// Rows use the same tab-separated layout inside a pre block as the sample table parsed in
		// ChineseHelperTest.
		StringBuilder characterComponents = new StringBuilder(); 
		
		characterComponents.append("<pre>\r\n");
		characterComponents.append("\t\u9ebc\t14\t\u5415\t\u9ebb\t11\t\t\u5e7a\t3\t\tICVI\t\u9ebb\r\n");
		characterComponents.append("\t\u9ebb\t11\t\u5415\t\u5e7f\t3\t\t\u6797\t8\t\tIJCC\t*\r\n");
		characterComponents.append("\t\u6797\t8\t\u5405\t\u6728\t4\t\t*\t4\t\tDD\t\u6728\r\n");
		characterComponents.append("</pre>\r\n");
		characterComponents.append("\r\n");
		

		File charComponentsFile = new File(tmpDir, "components.txt");
		charComponentsFile = writeTextfileAndCreateScreenshot(charComponentsFile,characterComponents, 1024, 480, directory, "step3");
		
		File defaultResult = new File(tmpDir, "result.txt");
		
		
		{
			Map model = view.getModelOfBackendLayer();
		}
		
		String absCharFile = charComponentsFile.getCanonicalPath();
		String absDic = dictionaryFile.getCanonicalPath();
		String absDefaultResult = defaultResult.getCanonicalPath();

		
		// The paths go into the display model before the step4 dialog capture, so the dialog shows
		// them. The close command in callImpl then sends "edited configuration" with this same
		// model.
		displayModel.put(ChineseDemo.CONFIGURATION_FIELD_CHARACTER_COMPONENTS_FILE, absCharFile);
		displayModel.put(ChineseDemo.CONFIGURATION_FIELD_CHINESE_LANGUAGE1_FILE, absDic);
		displayModel.put(ChineseDemo.CONFIGURATION_FIELD_DEFAULT_RESULT_FILE, absDefaultResult);

		GuiBoostUtils.createScreenshot(directory, "step4", frame, false, configurationCommands, "edit configuration", CLOSE_CONFIGURATION);			
		
		displayModel.put("Original Text", "\u9ebc\u5ee3\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728");
		
		
		GuiBoostUtils.createScreenshot(directory, "step5", frame, false, true);

		// The array holds the command name, null in the event slot, and the model that holds the
		// input text and receives the result.
		view.call(new Object[]{"Traditional -> Simplified", null, displayModel });
		
		GuiBoostUtils.createScreenshot(directory, "step6", frame, false, true);

		Object transformedText = displayModel.get("Transformed Text");
		String expected = "\u4e48\u5e7f\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728";
		// On a mismatch, a dialog shows both strings before the test fails, so the run waits until
		// the dialog is answered.
		if (!expected.equals( transformedText)){
			JOptionPane.showConfirmDialog(null, new StringBuilder("comparing '").append(expected).append("' with '").append(transformedText).append("'").toString());
			Assert.fail(new StringBuilder("expeced: ").append(expected).append(" got: ").append(transformedText).toString());
		}
		
		
		view.call(new Object[]{"Create vocabulary", null, displayModel });

		GuiBoostUtils.createScreenshot(directory, "step7", frame, false, true);
		
		transformedText = displayModel.get("Transformed Text");
		// The output starts with a component character and includes the whole original line with
		// null pinyin and meaning, since that line has no dictionary entry.
		Assert.assertTrue(transformedText.toString().startsWith("广"));
		Assert.assertTrue(transformedText.toString().contains("\u9ebc\u5ee3\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\u6728\tnull\tnull"));

		view.call(new Object[]{"Extract characters", null, displayModel });

		GuiBoostUtils.createScreenshot(directory, "step8", frame, false, true);

		
		transformedText = displayModel.get("Transformed Text");
		// The expected order, 木 then 麼 then 廣, differs from the order in which these characters
		// appear in the original text.
		Assert.assertEquals("木麼廣", transformedText);

		
		// Replaces both texts with three-line input so the sort step has lines to reorder.
		displayModel.put("Original Text", "麼\r\n廣\r\n木");
		displayModel.put("Transformed Text", "麼廣\r\n麼木\r\n木木");

		GuiBoostUtils.createScreenshot(directory, "step9", frame, false, true);

		view.call(new Object[]{"Sort text", null, displayModel });
		
		GuiBoostUtils.createScreenshot(directory, "step10", frame, true, true);
		

		transformedText = displayModel.get("Transformed Text");
		Assert.assertTrue(transformedText.toString().startsWith("麼"));
		Assert.assertTrue(transformedText.toString().contains("木木"));

		copyExampleResultFiles(directory);
		
		frame.setVisible(false);
		
	}
	
	/**
	 * Maps the two command names onto calls on the layout, passing the layout's model each time.
	 * Any other command does nothing, and the method always returns null.
	 */
	protected Object callImpl(Object... commandAndParameter)
			throws Exception {
		
		String command = (String)commandAndParameter[0];
		Object parameter = commandAndParameter[1];
		
		Layer backend = demoLayout.getBackend();
		Map model = demoLayout.getModelOfBackendLayer();
		
		switch(command){
			
		case CLOSE_CONFIGURATION:{
			
			// Hands the edited model to the layout first, then sets the display flag to false so
			// the dialog is no longer shown.
			demoLayout.call(new Object[]{"edited configuration", null, model });

			model.put("Display configuration dialog",Boolean.FALSE);
			
		}break;
		
		case "edit configuration":{
			
			demoLayout.call(new Object[]{"edit configuration", null, model });
			
		}break;
		}
		
		return null;
	}
}
