/*
 * Wraps a Spine skeleton as a scene actor. The constructor builds the skeleton and an animation
 * state that loops the first animation. act advances that state each frame and poses the skeleton.
 * draw then places the skeleton at the actor's position and renders it into the stage batch,
 * optionally overlaying debug shapes.
 */
package com.garranix.cutepuppyslotmachine.display.objects.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;
import com.game.framework.display.DisplayObject;

public class SpineDisplay extends DisplayObject {
    
    /**
     * When true, draw also renders the skeleton's bounding boxes and region attachments as
     * outlines over the normal image.
     */
    public boolean isDebug = false;
    
    private SkeletonData skeletonData;
    
    private SpriteBatch batch;
    private SkeletonRenderer renderer;
    private SkeletonRendererDebug debugRenderer;
    private Skeleton skeleton;
    private AnimationState state;
    
    public SpineDisplay(TextureAtlas atlas, SkeletonData skeletonData) {
        this.skeletonData = skeletonData;
        
        batch = new SpriteBatch();
        renderer = new SkeletonRenderer();
        debugRenderer = new SkeletonRendererDebug();
        debugRenderer.setBoundingBoxes(true);
        debugRenderer.setRegionAttachments(true);
        
        skeleton = new Skeleton(skeletonData);
        
        AnimationStateData stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
        // The first animation in the skeleton data becomes the default, looped on track 0, so
        // skeleton data must hold at least one animation for get(0) to succeed.
        Animation defaultAnimation = skeletonData.getAnimations().get(0);
        state.setAnimation(0, defaultAnimation, true);
    }
    
    public void setAnimation(String name, boolean loop) {
        // Builds a fresh skeleton and animation state rather than queuing onto the old one. The
        // previous pose and any mixing are dropped, and the named animation starts from its first
        // frame on track 0.
        skeleton = new Skeleton(skeletonData);
        AnimationStateData stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
        state.setAnimation(0, name, loop);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        skeleton.setX(getX());
        skeleton.setY(getY());
        skeleton.updateWorldTransform();
        renderer.draw(batch, skeleton);
        
        if (isDebug) {
            // The debug shapes use their own renderer, so it takes the stage camera's matrix. The
            // batch is ended around that drawing and begun again so later actors can keep drawing
            // into it.
            debugRenderer.getShapeRenderer().getProjectionMatrix().set(getStage().getCamera().combined);
            batch.end();
            debugRenderer.draw(skeleton);
            batch.begin();
        }
        
        super.draw(batch, parentAlpha);
    }
    @Override
    public void act(float delta) {
        // Order matters: the state advances by delta, its timelines are applied to the skeleton's
        // bones, then world transforms are recomputed from the new local values.
        state.update(delta);
        state.apply(skeleton);
        skeleton.updateWorldTransform();
        
        super.act(delta);
    }
    
}
