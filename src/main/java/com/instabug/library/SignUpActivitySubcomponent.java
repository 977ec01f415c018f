package com.instabug.library;

/** An item of the item list screen (ItemsView.showItems). */
public class SignUpActivitySubcomponent {
}
