package com.instabug.library;

import java.util.ArrayList;

/** A push's body translations, as Gson reads them from "body_translations". */
public final class x72 extends ArrayList<TranslationApiObject> {
}
