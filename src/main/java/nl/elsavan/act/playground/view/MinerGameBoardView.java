/*
 * Sets up the generic game board view for the mining game by registering, at construction, each
 * named tile image it can draw and choosing which one stands for an empty cell. Both constructors
 * call the superclass first and then initGameView, so every tile name is mapped as soon as the
 * view exists. The names passed to loadTile are the keys of that name-to-drawable mapping and
 * cover terrain and ore blocks, the player figure in each facing, outfit and animation frame,
 * death images, and sky and grass scenery. centerJack leaves the offset calculation for the player
 * to the superclass.
 */
package nl.elsavan.act.playground.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.R;

/**
 * Miner Specific implementation of the GameBoardView
 */
public class MinerGameBoardView extends GameBoardView {
    /**
     * The tag reads GameView rather than this class's name, so its log messages appear under that
     * tag.
     */
    private static final String TAG = "GameView";

    /**
     * Only constructors that take an attribute set exist, so the view is created from a layout or
     * with explicit attributes.
     */
    public MinerGameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGameView();
    }

    public MinerGameBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGameView();
    }

    /**
     * Passes the player straight to the superclass's updateOffset; this class adds no positioning
     * logic of its own.
     */
    public void centerJack(Jack jack) {
        updateOffset(jack);
    }

    private void initGameView() {
        Log.d(TAG, "Loading all images");
        // Initialize tiles and add them to the mapping (String, Drawable)
        this.loadTile("empty", R.drawable.cell);
        // The empty tile is loaded first so the key handed to setEmptyTile already has an image
        // behind it.
        this.setEmptyTile("empty");

        // Dirt and Dirt1 share one drawable, so both render identically; the names from Stone to
        // Hard stone each use a block image of their own.
        this.loadTile("Dirt", R.drawable.blokje14);
        this.loadTile("Dirt1", R.drawable.blokje14);
        this.loadTile("Stone", R.drawable.blokje10);
        this.loadTile("Coal", R.drawable.blokje7);
        this.loadTile("Iron", R.drawable.blokje3);
        this.loadTile("Stone2", R.drawable.blokje19);
        this.loadTile("Gold", R.drawable.blokje1);
        this.loadTile("Ruby", R.drawable.blokje4);
        this.loadTile("Diamond", R.drawable.blokje6);
        this.loadTile("Amber", R.drawable.blokje2);
        this.loadTile("Sapphire", R.drawable.blokje5);
        this.loadTile("Hard stone", R.drawable.blokje20);
        // Player keys combine an optional grass prefix, the facing, boots, helmet and an optional
        // _anim frame in a fixed order, so a key must be built in that same order, for example
        // jack_right_boots_helmet_anim; the grass variants have no _anim frame.
        this.loadTile("jack_grass_left", R.drawable.jack_grass_left);
        this.loadTile("jack_grass_right", R.drawable.jack_grass_right);
        this.loadTile("jack_grass_left_boots", R.drawable.jack_grass_left_boots);
        this.loadTile("jack_grass_left_boots_helmet", R.drawable.jack_grass_left_boots_helmet);
        this.loadTile("jack_grass_left_helmet", R.drawable.jack_grass_left_helmet);
        this.loadTile("jack_grass_right_helmet", R.drawable.jack_grass_right_helmet);
        this.loadTile("jack_grass_right_boots", R.drawable.jack_grass_right_boots);
        this.loadTile("jack_grass_right_boots_helmet", R.drawable.jack_grass_right_boots_helmet);
        this.loadTile("jack_right", R.drawable.jack_right);
        this.loadTile("jack_right_anim", R.drawable.jack_right_anim);
        this.loadTile("jack_left", R.drawable.jack_left);
        this.loadTile("jack_left_anim", R.drawable.jack_left_anim);
        this.loadTile("jack_left_boots", R.drawable.jack_left_boots);
        this.loadTile("jack_left_boots_anim", R.drawable.jack_left_boots_anim);
        this.loadTile("jack_right_boots", R.drawable.jack_right_boots);
        this.loadTile("jack_right_boots_anim", R.drawable.jack_right_boots_anim);
        this.loadTile("jack_left_helmet", R.drawable.jack_left_helmet);
        this.loadTile("jack_left_helmet_anim", R.drawable.jack_left_helmet_anim);
        this.loadTile("jack_right_helmet", R.drawable.jack_right_helmet);
        this.loadTile("jack_right_helmet_anim", R.drawable.jack_right_helmet_anim);
        this.loadTile("jack_left_boots_helmet", R.drawable.jack_left_boots_helmet);
        this.loadTile("jack_left_boots_helmet_anim", R.drawable.jack_left_boots_helmet_anim);
        this.loadTile("jack_right_boots_helmet", R.drawable.jack_right_boots_helmet);
        this.loadTile("jack_right_boots_helmet_anim", R.drawable.jack_right_boots_helmet_anim);
        // The three death images follow a different pattern from the walking figures, with the
        // cause in front of jack, so they cannot be derived from the walking keys.
        this.loadTile("deadspikesjack", R.drawable.jack_dead_spikes);
        this.loadTile("deadfallingjack", R.drawable.jack_dead_lives);
        this.loadTile("deadrockjack", R.drawable.jack_dead_rock);
        // Keys mix capitalized names such as Ladder and Rock with lower-case ones such as sky and
        // cloud, so every lookup has to use them exactly as spelled here.
        this.loadTile("Ladder", R.drawable.ladder);
        this.loadTile("Spikes", R.drawable.spikes);
        this.loadTile("Rock", R.drawable.rocknieuw);
        this.loadTile("Shop", R.drawable.bord1);
        this.loadTile("Torch", R.drawable.fakkel);
        this.loadTile("sky", R.drawable.sky);
        this.loadTile("cloud_down", R.drawable.cloud_down);
        this.loadTile("cloud_right", R.drawable.cloud_right);
        this.loadTile("cloud_left", R.drawable.cloud_left);
        this.loadTile("grassground", R.drawable.grassground);
        this.loadTile("grassground_wallleft", R.drawable.grassground_wallleft);
        this.loadTile("grassground_wallleftdown", R.drawable.grassground_wallleftdown);
        this.loadTile("grassground_wallrightdown", R.drawable.grassground_wallrightdown);
        this.loadTile("cloud", R.drawable.cloud);
    }


}
