package arix.cf2;

/**
 * An image button at a fixed top-left position; its hit box is the resUp image's box. GameMain
 * builds it while loading, before any resources can be read, so sizes are read on use.
 */
public class Button {
	private int m_iResUp;
	private int m_iResDown;
	private int m_iX;
	private int m_iY;

	Button(int resUp, int resDown, int x, int y)
	{
		m_iResUp = resUp;
		m_iResDown = resDown;
		m_iX = x;
		m_iY = y;
	}

	/**
	 * True once per tap inside the button; the tap is consumed. A negative x or y (callers pass
	 * -1) means the stored position.
	 */
	boolean ProcButton(int x, int y)
	{
		int ix = (x < 0) ? m_iX : x;
		int iy = (y < 0) ? m_iY : y;

		return KeyCommand.GetInstance().mouse_button(ix, iy,
				ix + Sprite.GetInstance().GetSpriteWidth(m_iResUp),
				iy + Sprite.GetInstance().GetSpriteHeight(m_iResUp));
	}

	/**
	 * Draws resDown while the pointer is held inside the button, otherwise resUp. A negative x or
	 * y means the stored position.
	 */
	void DrawButton(int x, int y)
	{
		int ix = (x < 0) ? m_iX : x;
		int iy = (y < 0) ? m_iY : y;

		boolean bPressed = KeyCommand.GetInstance().mouse_button_downing(ix, iy,
				ix + Sprite.GetInstance().GetSpriteWidth(m_iResUp),
				iy + Sprite.GetInstance().GetSpriteHeight(m_iResUp));

		Sprite.GetInstance().PutSprite(ix, iy, bPressed ? m_iResDown : m_iResUp, 255);
	}
}
