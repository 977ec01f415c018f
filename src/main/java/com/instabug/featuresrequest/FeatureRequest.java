package com.instabug.featuresrequest;

/** A feature request shown beside a ticket (TicketsView2). */
public class FeatureRequest {
}
