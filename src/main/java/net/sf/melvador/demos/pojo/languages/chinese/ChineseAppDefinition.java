/*
 * Describes the Chinese text application: its title, the command names, the two text field keys
 * that the view exchanges with the controller, and four configuration entries. Each configuration
 * entry is an ObjectDescription holding a name, a help text and the expected value type. The
 * constructor hangs the entries as children under one tree root and hands that tree to
 * setConfiguration, so the order of the add calls is the order of the children.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

import net.sf.melvador.demos.pojo.refactor.AppDefinition;
import net.sf.melvador.demos.pojo.refactor.ObjectDescription;
import net.sf.melvador.demos.pojo.refactor.ObjectDescriptionBoostUtils;
import net.sf.melvador.demos.pojo.refactor.TransformerByInvoking;
import net.sf.melvador.demos.pojo.refactor.TransformerToConstant;

public class ChineseAppDefinition extends AppDefinition {
	/**
	 * ChineseAppView fetches the definition through singleton.getValue(); the initializer creates
	 * it with the public no-argument constructor.
	 */
	public static final TransformerToConstant<ChineseAppDefinition>	singleton								= TransformerToConstant.createWithInitializer(TransformerByInvoking.createNewInstanceInvokingTransformer(ChineseAppDefinition.class));

	/**
	 * ChineseAppView sends the first three commands with the original text only, and the sort
	 * command with both the original and the transformed text.
	 */
	public static final String												COMMAND_CHANGE_TRADITIONAL_TO_SIMPLIFIED	= "Traditional -> Simplified";
	public static final String												COMMAND_CREATE_VOCABULARY					= "Create vocabulary";
	public static final String												COMMAND_EXTRACT_CHARACTERS					= "Extract characters";
	public static final String												COMMAND_SORT_TEXT							= "Sort text";

	/**
	 * Keys into the view's display model; the value under the transformed key is also what the
	 * view copies to the clipboard.
	 */
	public static final String												FIELD_ORIGINAL_TEXT							= "Original Text";
	public static final String												FIELD_TRANSFORMED_TEXT						= "Transformed Text";

	public static final ObjectDescription
			CONFIGURATION_FIELD_CHINESE_LANGUAGE1_FILE		=
			ObjectDescriptionBoostUtils.create("Chinese Language 1 Dictionary File", "The file that contains the chinese dictionary into language 1", File.class);
	public static final ObjectDescription
			CONFIGURATION_FIELD_CHARACTER_COMPONENTS_FILE	=
			ObjectDescriptionBoostUtils.create("Character Components File", "The file that contains the character components composition", File.class);
	/**
	 * Unlike the three file entries, this one expects a Boolean value.
	 */
	public static final ObjectDescription
			CONFIGURATION_FIELD_VOCABULARY_FOR_EACH_LINE	=
			ObjectDescriptionBoostUtils.create(
				"Vocabulary for each line",
				"Should the vocabulary created for each line (instead for the whole text)",
				Boolean.class);
	public static final ObjectDescription
			CONFIGURATION_FIELD_DEFAULT_RESULT_FILE			=
			ObjectDescriptionBoostUtils.create("Default file for results", "The content of the right side will be written into this file", File.class);

	public ChineseAppDefinition() {
		setTitle("Chinese");

		// The root holds no user object; only its children carry descriptions.
		DefaultMutableTreeNode configurationRoot = new DefaultMutableTreeNode();
		configurationRoot.add(new DefaultMutableTreeNode(CONFIGURATION_FIELD_CHINESE_LANGUAGE1_FILE));
		configurationRoot.add(new DefaultMutableTreeNode(CONFIGURATION_FIELD_CHARACTER_COMPONENTS_FILE));
		configurationRoot.add(new DefaultMutableTreeNode(CONFIGURATION_FIELD_VOCABULARY_FOR_EACH_LINE));
		configurationRoot.add(new DefaultMutableTreeNode(CONFIGURATION_FIELD_DEFAULT_RESULT_FILE));
		setConfiguration(configurationRoot);

	}

}
