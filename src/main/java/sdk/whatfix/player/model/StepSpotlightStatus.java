/*
 * Three spotlight states with integer codes 0, 1 and 2, returned by getValue.
 */
package sdk.whatfix.player.model;

public enum StepSpotlightStatus {
  SPOTLIGHT_DEFAULT(0),
  SPOTLIGHT_FALSE(1),
  SPOTLIGHT_TRUE(2);

  private int spotlightValue;

  StepSpotlightStatus(int status){
        spotlightValue = status;
  }

  public int getValue() {
    return spotlightValue;
  }
}
