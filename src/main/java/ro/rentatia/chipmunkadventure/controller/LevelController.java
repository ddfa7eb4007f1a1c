/*
 * Runs one level in play: it installs a Box2D contact listener that counts the player's foot
 * contacts and makes landed-on wood and stone fall, builds a camera-following parallax background,
 * parses the level XML into coordinate lists, and moves to a result scene on finish or death. One
 * shared instance holds the physics world, player, music and lists, and reset() swaps in a fresh
 * one. setPhysicsWorld must run before createPlayer, which builds the player on the stored world.
 * cleaner prunes fallen sprites and defers body destruction to the engine's update thread.
 */
package ro.rentatia.chipmunkadventure.controller;

import android.util.Pair;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.manager.SceneManager;
import ro.rentatia.chipmunkadventure.object.Player;
import ro.rentatia.chipmunkadventure.scene.ResultScene;

public class LevelController
{
	//instance
	private static LevelController INSTANCE = new LevelController();
	
	//constants
	private static final String TAG_ENTITY = "entity";
	/**
	 * Attribute names read from each entity element; x, y and type are all required, and a missing
	 * one makes the SAX lookup throw.
	 */
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	/**
	 * Values of the type attribute; each one except finish routes the coordinates into one of the
	 * lists below, and any other value is ignored.
	 */
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_UNDERGROUND = "underground";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GROUND = "ground";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SMALL_BLOCK = "small_block";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_WOOD = "wood";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_STONE = "stone";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_FINISH = "finish";
	
	//variables
	private int levelID = 0;
	private HUD gameHUD;
	private Text maps;
	
	//objects
	public Sprite map;
	
	/**
	 * Built by createPlayer; the contact listener and die() dereference it, so it must exist
	 * before any contact fires.
	 */
	public Player player;
	public Sprite finish;
	
	//physics
	public PhysicsWorld physicsWorld;
	
	//temporary map
	public List<Pair<Float, Float>> topList = new ArrayList<>();
	/**
	 * Each list gets one (x, y) pair per matching entity, in file order; they only grow while
	 * loading, so reset() is what gives a new level empty lists.
	 */
	public List<Pair<Float, Float>> blockList = new ArrayList<>();
	public List<Pair<Float, Float>> smallBlockList = new ArrayList<>();
	public List<Pair<Float, Float>> woodList = new ArrayList<>();
	public List<Pair<Float, Float>> stoneList = new ArrayList<>();
	
	//sound
	public Music mMusicGame;
	
	//get the instance
	public static LevelController getInstance()
	{
		return INSTANCE;
	}
	
	//reset the instance
	public static void reset()
	{
		// Replaces the shared instance with a blank one: levelID back to 0, empty lists, no world
		// or player; references already taken from getInstance() keep pointing at the old object.
		INSTANCE = new LevelController();
	}
	
	//get the scene
	public BaseScene getScene()
	{
		return SceneManager.getInstance().getCurrentScene();
	}
	
	//add the physics world
	public void setPhysicsWorld(PhysicsWorld physicsWorld)
	{
		this.physicsWorld = physicsWorld;
		// Installing the listener here means foot counting and wood/stone dropping apply from the
		// first step of whatever world is passed in.
		this.physicsWorld.setContactListener(contactListener());
	}
	
	//listener
	private ContactListener contactListener()
	{
		return new ContactListener()
		{
			public void beginContact(Contact contact)
			{
				final Fixture fixtureA = contact.getFixtureA();
				final Fixture fixtureB = contact.getFixtureB();

				// Any body without user data is skipped; both sides must carry a tag string for
				// the comparisons below.
				if(fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null)
				{
					//collision between player and ground
					if(fixtureB.getBody().getUserData().equals("player") && (fixtureA.getBody().getUserData().equals("ground") || fixtureA.getBody().getUserData().equals("volcano_ground")))
					{
						// Only the pairing with the player as fixture B and the surface as fixture
						// A is counted; endContact requires the same order, which keeps increments
						// and decrements paired.
						LevelController.this.player.increaseFootContacts();
					}
					//collision between player and wood/stone
					else if(fixtureB.getBody().getUserData().equals("player") && (fixtureA.getBody().getUserData().equals("wood") || fixtureA.getBody().getUserData().equals("stone")))
					{
						// Wood or stone counts as footing too, and the landing also schedules that
						// piece to turn dynamic 0.2 seconds later so it drops.
						LevelController.this.player.increaseFootContacts();
						
						// Box2D does not allow a body type change while the world is stepping, so
						// the timer moves it to a later engine update.
						ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback()
						{
							
							@Override
							public void onTimePassed(TimerHandler pTimerHandler)
							{
								// The handler fires once and is unregistered, so each landing
								// leaves no timer behind.
								ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
								// fixtureA was captured from the contact, so the change still hits
								// the touched piece even if the contact has ended by then.
								fixtureA.getBody().setType(BodyDef.BodyType.DynamicBody);
							}
						}));
					}
				}
			}

			public void endContact(Contact contact)
			{
				final Fixture fixtureA = contact.getFixtureA();
				final Fixture fixtureB = contact.getFixtureB();
				
				// Decrements for the same four surface tags that beginContact counts, so leaving
				// any surface balances the earlier increment.
				if(fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null && fixtureB.getBody().getUserData().equals("player")
						&& (fixtureA.getBody().getUserData().equals("ground") || fixtureA.getBody().getUserData().equals("wood") || fixtureA.getBody().getUserData().equals("stone") || fixtureA.getBody().getUserData().equals("volcano_ground")))
				{
					LevelController.this.player.decreaseFootContacts();
				}
			}

			public void preSolve(Contact contact, Manifold oldManifold){}

			public void postSolve(Contact contact, ContactImpulse impulse){}
		};
	}
	
	//create parallax background
	public ParallaxBackground getBackground()
	{
		// background image
		ITextureRegion mBackgroundTextureRegion = ResourcesManager.getInstance().getGfxManager().mBackgroundTextureRegion;
		
		// if cave maps
		if(levelID > 20 && levelID < 30)
			mBackgroundTextureRegion = ResourcesManager.getInstance().getGfxManager().mCaveRegion;
		
		// background sprite
		Sprite background = new Sprite(0, 0, mBackgroundTextureRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
		
		// create parallax background
		ParallaxBackground parallaxBackground = new ParallaxBackground(152f/255f, 212f/255f, 220f/255f)
		{
			// prevX starts at 0, so the first update adds the whole initial camera center; a
			// camera first seen at x = 640 gives an offset of -640.
			float prevX = 0;
			float parallaxValueOffset = 0;
			
			@Override
			public void onUpdate(float secondsElapsed)
			{
				super.onUpdate(secondsElapsed);
				
				final float centerX = ResourcesManager.getInstance().camera.getCenterX();
				
				if(prevX != centerX)
				{
					// The offset moves opposite the camera: panning from 640 to 700 subtracts 60,
					// giving -700, and the entity's factor of 1.2 scales how far the image
					// scrolls.
					parallaxValueOffset += prevX - centerX;
					
					setParallaxValue(parallaxValueOffset);
					
					prevX = centerX;
				}
			}
		};
		
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(1.2f, background));
		
		return parallaxBackground;
	}
	
	//create current hud with map text
	public void createHUD()
	{
		gameHUD = SoundController.getInstance().getGameHUD();
		
		maps = new Text(75, 25, ResourcesManager.getInstance().getFontsManager().font, "x 4", ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
		
		ResourcesManager.getInstance().camera.setHUD(gameHUD);
	}
	
	//create player
	public void createPlayer()
	{
		// Spawns at (0, 400) in the stored physics world, which must already be set.
		player = new Player(0,400,physicsWorld);
		
		getScene().attachChild(player);
	}
	
	//create music
	private void createMusic()
	{
		try
		{
			mMusicGame = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "sfx/musicgame.mp3");
			// Starting at the music master volume keeps a muted game muted when a new level's
			// track begins.
			mMusicGame.setVolume(ResourcesManager.getInstance().engine.getMusicManager().getMasterVolume());
			mMusicGame.setLooping(true);
			mMusicGame.play();
		}
		catch(final IOException e)
		{
			// On a failed load the level runs without music and mMusicGame keeps its previous
			// value, null on a fresh instance, which is why the end-of-level handlers test it.
			e.printStackTrace();
		}
	}
	
	//load level
	public void loadLevel(int _levelID)
	{
		//load sound
		createMusic();
		
		// Must be set before getBackground below, which picks the cave image only for ids 21
		// through 29.
		levelID = _levelID;

		//load background in current scene
		getScene().setBackground(getBackground());

		final LevelLoader levelLoader = new LevelLoader();

		levelLoader.registerEntityLoader("level", new IEntityLoader()
		{
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes)
			{
				return null;
			}

		});

		levelLoader.registerEntityLoader(TAG_ENTITY, new IEntityLoader()
		{
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes)
			{
				//get x/y of the sprite
				final float x = SAXUtils.getFloatAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X);
				final float y = SAXUtils.getFloatAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);

				//get sprite type
				final String type = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);
				
				//keep path
				if(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GROUND.equals(type))
				{
					// Coordinates are only recorded here; this loader creates no sprite or body
					// for these types.
					topList.add(new Pair<>(x, y));
				}
				else if(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_UNDERGROUND.equals(type))
				{
					blockList.add(new Pair<>(x, y));
				}
				else if(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SMALL_BLOCK.equals(type))
				{
					smallBlockList.add(new Pair<>(x, y));
				}
				else if(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_WOOD.equals(type))
				{
					woodList.add(new Pair<>(x, y));
				}
				else if(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_STONE.equals(type))
				{
					stoneList.add(new Pair<>(x, y));
				}
				else if(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_FINISH.equals(type))
				{
					// The finish is the one type built right away, as a 100 by 100 sign attached
					// to the current scene.
					finish = new Sprite(x,y, 100, 100, ResourcesManager.getInstance().getGfxManager().mFinishSignRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
					getScene().attachChild(finish);
				}
				
				return null;
			}
		});

		try
		{
			// The file name is the numeric id, so level 7 reads level/7.xml from the assets.
			levelLoader.loadLevelFromAsset(ResourcesManager.getInstance().activity.getAssets(), "level/" + levelID + ".xml");
		}
		catch (IOException e)
		{
			// A failed read is only printed; drawLevel below still runs with whatever was
			// collected, possibly nothing.
			e.printStackTrace();
		}
		
		LevelBuilder.getInstance().drawLevel();
	}
	
	//callback collision finish
	public void callbackCollisionFinish()
	{
		//stop sound
		if(mMusicGame != null)
			mMusicGame.stop();

		//detach player
		getScene().detachChild(player);
		
		//go to the center
		ResourcesManager.getInstance().camera.setCenter(ResourcesManager.getInstance().camera.getCenterX(), ResourcesManager.getInstance().camera.getCenterY());
		
		//go to result scene
		getScene().setChildScene(new ResultScene(ResourcesManager.getInstance().camera, levelID));
	}
	
	//callback collision die
	public void die()
	{
		//stop sound
		if(mMusicGame != null)
			mMusicGame.stop();

		//set die state for player
		player.die();
		
		//detach player from scene
		getScene().detachChild(player);
		
		//go to the center
		ResourcesManager.getInstance().camera.setCenter(ResourcesManager.getInstance().camera.getCenterX(), ResourcesManager.getInstance().camera.getCenterY());
				
		//go to result scene
		getScene().setChildScene(new ResultScene(ResourcesManager.getInstance().camera, levelID));
	}
	
	//clean the bodies
	public void cleaner()
	{
		// Locks this instance so two cleaner calls on it never walk and prune the shared sprite
		// list at once.
		synchronized(this)
		{
			//remove sprites that fell below the level
			List<Sprite> temporarySprites = LevelBuilder.getInstance().getSprites();
			
			for(Iterator<Sprite> it = temporarySprites.iterator(); it.hasNext();)
			{
				Sprite sprite = it.next();
				
				// A piece at y 760 is pruned; one at 749.9 stays.
				if(sprite.getY() >= 750)
				{
					removeBody(sprite);
					// Removal goes through the iterator, which avoids a
					// ConcurrentModificationException; the sprite leaves the list now even though
					// its body is destroyed later.
					it.remove();
				}
			}
		}
	}
	
	private void removeBody(final Sprite sprite)
	{
		// Queued onto the update thread, where the physics step also runs, so the body is never
		// destroyed while the world is stepping.
		ResourcesManager.getInstance().engine.runOnUpdateThread(() ->
		{
			final PhysicsConnector physicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);

			// Only wood and stone made dynamic can fall this low; their body is destroyed and the
			// sprite detached.
			if(physicsConnector != null && physicsConnector.getBody().getType() == BodyDef.BodyType.DynamicBody)
			{
				// Unregistering first stops the connector from copying a destroyed body's position
				// onto the sprite.
				physicsWorld.unregisterPhysicsConnector(physicsConnector);
				physicsConnector.getBody().setActive(false);
				physicsConnector.getBody().setBullet(false);
				physicsWorld.destroyBody(physicsConnector.getBody());
				getScene().detachChild(sprite);
			}
		});
	}
	
	//get current level id
	public int getLevelID()
	{
		return levelID;
	}
}
