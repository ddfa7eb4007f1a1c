/*
 * Owns the game HUD and its sound toggle, a two-tile icon that mutes or restores the engine's
 * sound and music master volumes on touch. One shared instance keeps the on/off flag, and
 * LevelController fetches the HUD through getGameHUD. Each call to addSoundIcon builds a new HUD
 * and makes it the camera's HUD.
 */
package ro.rentatia.chipmunkadventure.controller;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

import ro.rentatia.chipmunkadventure.manager.ResourcesManager;

public class SoundController
{
	//instance
	private static final SoundController INSTANCE = new SoundController();
	
	//hud
	private HUD gameHUD;
	
	//sound
	private boolean sound = true;
	
	//get instance
	public static SoundController getInstance()
	{
		return INSTANCE;
	}
	
	public SoundController()
	{
		gameHUD = new HUD();
	}
	
	public void addSoundIcon()
	{
		gameHUD = new HUD();
		
		// The region is deep-copied so switching this icon's tile leaves the shared texture region
		// unchanged.
		ITiledTextureRegion region = ResourcesManager.getInstance().getGfxManager().mSoundTextureRegion.deepCopy();
		TiledSprite soundIcon = new TiledSprite(1100, 10, 60, 60, region, ResourcesManager.getInstance().engine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(touchEvent.isActionDown())
				{
					// Muting drops both master volumes to zero; unmuting restores sound to 1.0 and
					// music to 0.8 before playing the button sound, so the click is audible.
					if(SoundController.this.sound)
					{
						SoundController.this.sound = false;
						
						ResourcesManager.getInstance().engine.getSoundManager().setMasterVolume(0.0f);
						ResourcesManager.getInstance().engine.getMusicManager().setMasterVolume(0.0f);
					}
					else
					{
						ResourcesManager.getInstance().engine.getSoundManager().setMasterVolume(1.0f);
						ResourcesManager.getInstance().engine.getMusicManager().setMasterVolume(0.8f);
						
						ResourcesManager.getInstance().getSfxManager().mButtonsSound.play();
						
						SoundController.this.sound = true;
					}
				}
				
				return true;
			}
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				if(SoundController.this.sound)
				{
					// Tile 0 shows sound on and tile 1 sound off, refreshed every frame from the
					// flag.
					this.setCurrentTileIndex(0);
				}
				else
				{
					this.setCurrentTileIndex(1);
				}
			}
		};
		
		gameHUD.attachChild(soundIcon);
		gameHUD.registerTouchArea(soundIcon);
		
		ResourcesManager.getInstance().camera.setHUD(gameHUD);
	}
		
	public HUD getGameHUD()
	{
		return gameHUD;
	}
}
