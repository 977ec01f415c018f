/*
 * Log levels, each with a numeric code; getValue gives it as text, for example ERROR gives "500".
 */
package sdk.whatfix.player.logger;

public enum WhatfixLogLevel {

    ALL(100),
    DEBUG(200),
    WARNING(300),
    PERFORMANCE(400),
    ERROR(500),
    INFO(600);

    private int level;

    WhatfixLogLevel(int level){
        this.level = level;
    }

    public int getLevel(){
        return this.level;
    }

    public String getValue(){
        return String.valueOf(this.level);
    }
}
