// Stand-in for AndEngine's tiled texture region: an image cut into columns and rows of equal tiles; its size is one tile's.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		super(pWidth / pTileColumns, pHeight / pTileRows);
		mTileCount = pTileColumns * pTileRows;
	}

	public int getTileCount() {
		return mTileCount;
	}
}
