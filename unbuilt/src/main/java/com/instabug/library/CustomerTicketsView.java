/*
 * View interface that declares no members beyond those of BaseView.
 */
package com.instabug.library;

public interface CustomerTicketsView extends BaseView {
}
