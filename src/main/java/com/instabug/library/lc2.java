package com.instabug.library;

import java.util.ArrayList;

/** A push's actions, as Gson reads them from "actions". */
public final class lc2 extends ArrayList<Object> {
}
