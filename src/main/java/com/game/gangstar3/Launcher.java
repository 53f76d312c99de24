/*
 * A static block calls setMidletClass once, at class load, so it runs before any onCreate;
 * onCreate calls the superclass before setting the layout.
 */
package com.game.gangstar3;

import android.os.Bundle;

import javax.microedition.Microedition;

// The launcher activity: names the MIDlet before the runtime starts and sets the layout.
public class Launcher extends Microedition {
	static {
		setMidletClass("GloftGAN3");
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}
}
