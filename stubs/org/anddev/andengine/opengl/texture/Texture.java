// Stand-in for AndEngine's texture: only its size, which the regions placed on it must fit.
package org.anddev.andengine.opengl.texture;

public class Texture {
	private final int mWidth, mHeight;

	public Texture(int pWidth, int pHeight) {
		this(pWidth, pHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	}

	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
