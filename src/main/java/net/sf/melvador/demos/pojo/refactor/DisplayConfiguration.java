package net.sf.melvador.demos.pojo.refactor;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.List;

/**
 * What a debug window shows: a title and its contents. Frame position and preferred size are not
 * set here, so the window chooses them (see {@link Refactor#displayShapes(DisplayConfiguration)}).
 */
public class DisplayConfiguration<Content> {

	private final String title;
	private final List<Content> content;
	private Point framePosition;
	private Rectangle preferredSize;

	@SafeVarargs
	public DisplayConfiguration(String title, Content... content) {
		this.title = title;
		this.content = Arrays.asList(content);
	}

	public String getTitle() {
		return title;
	}

	/** @return null: the window is placed at the top left of the screen */
	public Point getFramePosition() {
		return framePosition;
	}

	/** @return null: the window takes the size of its contents */
	public Rectangle getPreferredSize() {
		return preferredSize;
	}

	public List<Content> getContent() {
		return content;
	}
}
