/*
 * Builder for Template messages; both constructors start from Template's default instance.
 */
package com.instabug.library;

public final class TemplateBuilder extends LiteMessageBuilder<Template, TemplateBuilder> {
    public TemplateBuilder() {
        super(Template.defaultInstance());
    }

    public TemplateBuilder(BuilderAccessMarker marker) {
        super(Template.defaultInstance());
    }
}
