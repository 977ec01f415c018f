/*
 * Turns each chain of linked widgets in one orientation of a ConstraintWidgetContainer into rows
 * of a LinearSystem. applyChainConstraints first scans a chain whose initialized flag is false,
 * caching counts, sizes, margins, visible bounds and match-constraint widgets in its ChainInfo. It
 * then adds rows only for chains whose first widget is in list, or for every chain when list is
 * null: begin rows for each widget, end and wrap-content bounds, size ratios between weighted
 * match-constraint widgets, and centering rows chosen by the head widget's chain style. Two
 * widgets count as neighbours only when each points at the other.
 */
package com.instabug.library;

import java.util.ArrayList;

public class ConstraintChainSolver {
   // dimension behaviours: 2 = wrap content, 3 = match constraint; visibility 8 = gone
   public static void applyChainConstraints(ConstraintWidgetContainer container, LinearSystem system, ArrayList<ConstraintWidget> list, int orientation) {
      int chainsSize;
      int offset;
      ChainInfo[] chains;
      // Any orientation other than 0 is treated as vertical. offset picks the anchor pair used
      // when rows are added: indices 0 and 1 for horizontal, 2 and 3 for vertical, so offset + 1
      // is always the end anchor matching the begin anchor at offset.
      if (orientation == 0) {
         chainsSize = container.horizontalChainsSize;
         chains = container.horizontalChainsArray;
         offset = 0;
      } else {
         chainsSize = container.verticalChainsSize;
         chains = container.verticalChainsArray;
         offset = 2;
      }

      for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
         ChainInfo chain = chains[chainIndex];
         // The scan only adds to the chain's counters and totals and never resets them, so they
         // are correct only if they start at zero; setting initialized afterwards keeps the scan
         // from running twice on the same ChainInfo.
         if (!chain.initialized) {
            // anchorIndex comes from the chain's own orientation, not from the orientation
            // argument: anchors 0 and 1 are the begin and end of a horizontal chain, and 2 and 3
            // of a vertical one.
            int anchorIndex = chain.orientation * 2;
            ConstraintWidget widget = chain.first;
            ConstraintWidget previousWidget = widget;
            boolean end = false;
            while (!end) {
               chain.widgetsCount++;
               ConstraintWidget[] nextChainWidgets = widget.nextChainWidget;
               int chainOrientation = chain.orientation;
               // Both forward links for this orientation are cleared before they are rebuilt, so
               // links left from an earlier scan cannot survive; the predecessor's nextChainWidget
               // slot is filled again further down.
               nextChainWidgets[chainOrientation] = null;
               widget.nextMatchConstraintsWidget[chainOrientation] = null;
               // Gone widgets (visibility 8) still count in widgetsCount, but they add no size,
               // margins or weight, and they never become the first or last visible widget.
               if (widget.visibility != 8) {
                  chain.visibleWidgets++;
                  // A match-constraint widget (behaviour 3) adds only its margins to totalSize,
                  // because the solver sets its size. Other widgets add their width for
                  // orientation 0 or their height for orientation 1; any other orientation adds 0.
                  if (widget.getDimensionBehaviour(chainOrientation) != 3) {
                     int currentOrientation = chain.orientation;
                     chain.totalSize += currentOrientation == 0 ? widget.getWidth() : currentOrientation == 1 ? widget.getHeight() : 0;
                  }
                  chain.totalSize += widget.anchors[anchorIndex].getMargin();
                  chain.totalSize += widget.anchors[anchorIndex + 1].getMargin();
                  chain.totalMargins += widget.anchors[anchorIndex].getMargin();
                  chain.totalMargins += widget.anchors[anchorIndex + 1].getMargin();
                  if (chain.firstVisibleWidget == null) {
                     chain.firstVisibleWidget = widget;
                  }

                  chain.lastVisibleWidget = widget;
                  int[] behaviours = widget.dimensionBehaviours;
                  int actualOrientation = chain.orientation;
                  if (behaviours[actualOrientation] == 3) {
                     int[] matchDefaults = widget.matchConstraintDefault;
                     // Match-constraint widgets with default 0, 2 or 3 are counted in
                     // widgetsMatchCount and chained in order through nextMatchConstraintsWidget.
                     // Only positive weights are summed into totalWeight.
                     if (matchDefaults[actualOrientation] == 0 || matchDefaults[actualOrientation] == 3 || matchDefaults[actualOrientation] == 2) {
                        chain.widgetsMatchCount++;
                        float[] weights = widget.weight;
                        float weight = weights[actualOrientation];
                        if (weight > 0.0F) {
                           chain.totalWeight += weights[actualOrientation];
                        }

                        // Only defaults 0 and 3 join weightedMatchConstraintsWidgets. A negative
                        // weight marks the chain as having undefined weights, and zero or positive
                        // as defined. Default-2 widgets are counted but get no ratio row later.
                        if (widget.visibility != 8 && behaviours[actualOrientation] == 3
                              && (matchDefaults[actualOrientation] == 0 || matchDefaults[actualOrientation] == 3)) {
                           if (weight < 0.0F) {
                              chain.hasUndefinedWeights = true;
                           } else {
                              chain.hasDefinedWeights = true;
                           }

                           // The list is created on first use, so it stays null for a chain with
                           // no such widget, and the weight phase then skips that chain.
                           if (chain.weightedMatchConstraintsWidgets == null) {
                              chain.weightedMatchConstraintsWidgets = new ArrayList<>();
                           }

                           chain.weightedMatchConstraintsWidgets.add(widget);
                        }

                        if (chain.firstMatchConstraintWidget == null) {
                           chain.firstMatchConstraintWidget = widget;
                        }

                        ConstraintWidget lastMatchWidget = chain.lastMatchConstraintWidget;
                        if (lastMatchWidget != null) {
                           lastMatchWidget.nextMatchConstraintsWidget[chain.orientation] = widget;
                        }

                        chain.lastMatchConstraintWidget = widget;
                     }
                  }
               }

               // On the first pass previousWidget is the widget itself, so the first widget gets
               // no incoming link. Every later widget, gone or not, is linked from its
               // predecessor.
               if (previousWidget != widget) {
                  previousWidget.nextChainWidget[chain.orientation] = widget;
               }

               // A neighbour belongs to the chain only when this widget's end anchor targets it
               // and its begin anchor targets back to this widget. A one-way connection or a
               // missing end target ends the chain.
               ConstraintAnchor nextAnchor = widget.anchors[anchorIndex + 1].target;
               ConstraintWidget nextWidget;
               if (nextAnchor != null) {
                  nextWidget = nextAnchor.owner;
                  ConstraintAnchor[] nextAnchors = nextWidget.anchors;
                  if (nextAnchors[anchorIndex].target == null || nextAnchors[anchorIndex].target.owner != widget) {
                     nextWidget = null;
                  }
               } else {
                  nextWidget = null;
               }

               // When the walk ends, widget stays on the final chain widget, and that widget
               // becomes chain.last after the loop.
               if (nextWidget == null) {
                  nextWidget = widget;
                  end = true;
               }

               previousWidget = widget;
               widget = nextWidget;
            }

            // The outer margins of the first and last visible widgets are taken back out, so
            // totalSize keeps only the inner margins. For example, visible widths 10, 20 and 30
            // with margin 5 on every side give 60 + 30 = 90, minus 5 and 5 = 80, while
            // totalMargins stays 30.
            ConstraintWidget firstVisible = chain.firstVisibleWidget;
            if (firstVisible != null) {
               chain.totalSize -= firstVisible.anchors[anchorIndex].getMargin();
            }

            ConstraintWidget lastVisible = chain.lastVisibleWidget;
            if (lastVisible != null) {
               chain.totalSize -= lastVisible.anchors[anchorIndex + 1].getMargin();
            }

            chain.last = widget;
            // For a horizontal chain in right-to-left mode the head is the last widget; otherwise
            // it is the first. The head supplies the chain style and the bias read below.
            if (chain.orientation == 0 && chain.isRtl) {
               chain.head = widget;
            } else {
               chain.head = chain.first;
            }

            // hasComplexMatchWeights is true only when the weighted widgets mix negative and
            // non-negative weights.
            chain.hasComplexMatchWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
         }

         // initialized is set before the list filter, so a chain that the filter skips is still
         // scanned and marked.
         chain.initialized = true;
         if (list == null || list.contains(chain.first)) {
            ConstraintWidget first = chain.first;
            ConstraintWidget last = chain.last;
            ConstraintWidget firstVisibleWidget = chain.firstVisibleWidget;
            ConstraintWidget lastVisibleWidget = chain.lastVisibleWidget;
            ConstraintWidget head = chain.head;
            float totalWeights = chain.totalWeight;
            // Container behaviour 2 turns on the wrap-content bounds below. Style 0 sets
            // isChainSpread, 1 isChainSpreadInside and 2 isChainPacked. Any other style leaves all
            // three false, so that chain gets only the per-widget, end, wrap and weight rows.
            boolean isWrapContent = container.dimensionBehaviours[orientation] == 2;
            boolean isChainSpread;
            boolean isChainSpreadInside;
            boolean isChainPacked;
            if (orientation == 0) {
               int chainStyle = head.horizontalChainStyle;
               isChainSpread = chainStyle == 0;
               isChainSpreadInside = chainStyle == 1;
               isChainPacked = chainStyle == 2;
            } else {
               int chainStyle = head.verticalChainStyle;
               isChainSpread = chainStyle == 0;
               isChainSpreadInside = chainStyle == 1;
               isChainPacked = chainStyle == 2;
            }

            ConstraintWidget widget = first;
            boolean done = false;
            // The second walk follows the same two-way links as the scan and includes gone
            // widgets. Each begin anchor that has a target gets a greater-than row, at strength 6
            // for the first visible widget and 8 otherwise, plus an equality row. For every widget
            // except first, the margin also includes the target anchor's own margin.
            while (!done) {
               ConstraintAnchor begin = widget.anchors[offset];
               // Equality strength works out as follows. A packed chain uses 1 for the first and
               // first visible widgets and 8 for the rest; other chains use 4. A spread-only
               // match-constraint widget (behaviour 3, default 0) in a non-packed chain gets 5. So
               // does the first visible widget of a packed chain when fixedPosition is set for
               // this orientation.
               int strength = isChainPacked ? 1 : 4;
               int margin = begin.getMargin();
               boolean isSpreadOnly = widget.dimensionBehaviours[orientation] == 3 && widget.matchConstraintDefault[orientation] == 0;
               ConstraintAnchor beginTarget = begin.target;
               if (beginTarget != null && widget != first) {
                  margin = beginTarget.getMargin() + margin;
               }

               if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                  strength = 8;
               }

               if (begin.target != null) {
                  if (widget == firstVisibleWidget) {
                     system.addGreaterThan(begin.solverVariable, begin.target.solverVariable, margin, 6);
                  } else {
                     system.addGreaterThan(begin.solverVariable, begin.target.solverVariable, margin, 8);
                  }

                  if (isSpreadOnly && !isChainPacked) {
                     strength = 5;
                  }

                  int beginStrength = widget == firstVisibleWidget && isChainPacked && widget.fixedPosition[orientation] ? 5 : strength;
                  system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, beginStrength);
               }

               // With wrap content, a visible match-constraint widget is kept at a size of zero or
               // more (end at or after begin), and every widget's begin is kept at or after the
               // container's begin.
               if (isWrapContent) {
                  if (widget.visibility != 8 && widget.dimensionBehaviours[orientation] == 3) {
                     ConstraintAnchor[] anchors = widget.anchors;
                     system.addGreaterThan(anchors[offset + 1].solverVariable, anchors[offset].solverVariable, 0, 5);
                  }

                  system.addGreaterThan(widget.anchors[offset].solverVariable, container.anchors[offset].solverVariable, 0, 8);
               }

               // The same two-way link test as in the scan is used here; the loop stops at the
               // first widget whose successor is not confirmed.
               ConstraintAnchor nextAnchor = widget.anchors[offset + 1].target;
               ConstraintWidget nextWidget;
               if (nextAnchor != null) {
                  nextWidget = nextAnchor.owner;
                  ConstraintAnchor[] nextAnchors = nextWidget.anchors;
                  if (nextAnchors[offset].target == null || nextAnchors[offset].target.owner != widget) {
                     nextWidget = null;
                  }
               } else {
                  nextWidget = null;
               }

               if (nextWidget != null) {
                  widget = nextWidget;
               } else {
                  done = true;
               }
            }

            // The end rows need last to have an end target. The last visible widget's end is
            // bounded by last's end target minus its margin at strength 6. An equality is added as
            // well: at strength 5 for a spread-only last visible widget in a non-packed chain, and
            // at 4 in a packed chain, in both cases only when the target belongs to the container.
            if (lastVisibleWidget != null) {
               int endIndex = offset + 1;
               if (last.anchors[endIndex].target != null) {
                  ConstraintAnchor end = lastVisibleWidget.anchors[endIndex];
                  ConstraintAnchor endTarget;
                  if (lastVisibleWidget.dimensionBehaviours[orientation] == 3 && lastVisibleWidget.matchConstraintDefault[orientation] == 0
                        && !isChainPacked && (endTarget = end.target).owner == container) {
                     system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                  } else if (isChainPacked) {
                     ConstraintAnchor target = end.target;
                     if (target.owner == container) {
                        system.addEquality(end.solverVariable, target.solverVariable, -end.getMargin(), 4);
                     }
                  }

                  system.addLowerThan(end.solverVariable, last.anchors[endIndex].target.solverVariable, -end.getMargin(), 6);
               }
            }

            // With wrap content, the container's end is kept at or beyond the last widget's end
            // plus that anchor's margin.
            if (isWrapContent) {
               int endIndex = offset + 1;
               SolverVariable containerEnd = container.anchors[endIndex].solverVariable;
               ConstraintAnchor[] lastAnchors = last.anchors;
               system.addGreaterThan(containerEnd, lastAnchors[endIndex].solverVariable, lastAnchors[endIndex].getMargin(), 8);
            }

            // This stays null when no visible widget had match default 0 or 3, and then the whole
            // weight phase is skipped.
            ArrayList<ConstraintWidget> weightedWidgets = chain.weightedMatchConstraintsWidgets;
            if (weightedWidgets != null) {
               int count = weightedWidgets.size();
               // Ratio rows need at least two weighted widgets. If some weights are negative and
               // none are mixed with defined ones, each negative weight counts as 1 and
               // totalWeights becomes widgetsMatchCount.
               if (count > 1) {
                  if (chain.hasUndefinedWeights && !chain.hasComplexMatchWeights) {
                     totalWeights = chain.widgetsMatchCount;
                  }

                  ConstraintWidget lastMatched = null;
                  float previousWeight = 0.0F;

                  for (int i = 0; i < count; i++) {
                     ConstraintWidget match = weightedWidgets.get(i);
                     float weight = match.weight[orientation];
                     if (weight < 0.0F) {
                        // In a chain that mixes defined and negative weights, a widget with a
                        // negative weight is held at zero size with strength 4 and is left out of
                        // the ratio rows.
                        if (chain.hasComplexMatchWeights) {
                           ConstraintAnchor[] anchors = match.anchors;
                           system.addEquality(anchors[offset + 1].solverVariable, anchors[offset].solverVariable, 0, 4);
                           continue;
                        }

                        weight = 1.0F;
                     }

                     // A zero weight pins the widget to zero size at strength 8. Such a widget
                     // never becomes lastMatched, so the next weighted widget is paired with the
                     // one before it.
                     if (weight == 0.0F) {
                        ConstraintAnchor[] anchors = match.anchors;
                        system.addEquality(anchors[offset + 1].solverVariable, anchors[offset].solverVariable, 0, 8);
                     } else {
                        if (lastMatched != null) {
                           ConstraintAnchor[] prevAnchors = lastMatched.anchors;
                           SolverVariable prevBegin = prevAnchors[offset].solverVariable;
                           SolverVariable prevEnd = prevAnchors[offset + 1].solverVariable;
                           ConstraintAnchor[] currentAnchors = match.anchors;
                           SolverVariable nextBegin = currentAnchors[offset].solverVariable;
                           SolverVariable nextEnd = currentAnchors[offset + 1].solverVariable;
                           // The row's coefficients give prevBegin - prevEnd + ratio·(nextEnd -
                           // nextBegin) = 0, so the previous size equals ratio times the current
                           // size. ratio reduces to previousWeight / weight because totalWeights
                           // cancels out. Weights 2 then 1 give ratio 2, so the first widget is
                           // twice as large. Equal weights, or a totalWeights of 0, use ratio 1.
                           ArrayRow row = system.createRow();
                           row.constantValue = 0.0F;
                           if (totalWeights != 0.0F && previousWeight != weight) {
                              if (previousWeight == 0.0F) {
                                 row.variables.put(prevBegin, 1.0F);
                                 row.variables.put(prevEnd, -1.0F);
                              } else if (weight == 0.0F) {
                                 row.variables.put(nextBegin, 1.0F);
                                 row.variables.put(nextEnd, -1.0F);
                              } else {
                                 float ratio = previousWeight / totalWeights / (weight / totalWeights);
                                 row.variables.put(prevBegin, 1.0F);
                                 row.variables.put(prevEnd, -1.0F);
                                 row.variables.put(nextEnd, ratio);
                                 row.variables.put(nextBegin, -ratio);
                              }
                           } else {
                              row.variables.put(prevBegin, 1.0F);
                              row.variables.put(prevEnd, -1.0F);
                              row.variables.put(nextEnd, 1.0F);
                              row.variables.put(nextBegin, -1.0F);
                           }

                           system.addConstraint(row);
                        }

                        previousWeight = weight;
                        lastMatched = match;
                     }
                  }
               }
            }

            // With a single visible widget, or in any packed chain, the group is centered between
            // first's begin target and last's end target at strength 7, using the head's bias for
            // this orientation. The margins come from the first visible begin anchor and the last
            // visible end anchor, and no row is added unless both targets exist.
            if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
               ConstraintAnchor begin = first.anchors[offset];
               int endIndex = offset + 1;
               ConstraintAnchor end = last.anchors[endIndex];
               SolverVariable beginTarget;
               if (begin.target != null) {
                  beginTarget = begin.target.solverVariable;
               } else {
                  beginTarget = null;
               }

               SolverVariable endTarget;
               if (end.target != null) {
                  endTarget = end.target.solverVariable;
               } else {
                  endTarget = null;
               }

               ConstraintAnchor firstBegin = firstVisibleWidget.anchors[offset];
               if (lastVisibleWidget != null) {
                  end = lastVisibleWidget.anchors[endIndex];
               }

               if (beginTarget != null && endTarget != null) {
                  float bias = orientation == 0 ? head.horizontalBiasPercent : head.verticalBiasPercent;
                  int beginMargin = firstBegin.getMargin();
                  int endMargin = end.getMargin();
                  system.addCentering(firstBegin.solverVariable, beginTarget, beginMargin, bias, endTarget, end.solverVariable, endMargin, 7);
               }
            } else if (isChainSpread && firstVisibleWidget != null) {
               int matchCount = chain.widgetsMatchCount;
               boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
               ConstraintWidget previousVisible = firstVisibleWidget;
               ConstraintWidget next;
               for (ConstraintWidget current = previousVisible; current != null; current = next) {
                  // Gone widgets are skipped along nextChainWidget, so next is always the nearest
                  // visible successor, or null.
                  for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8; next = next.nextChainWidget[orientation]) {
                     // skip gone widgets
                  }

                  if (next != null || current == lastVisibleWidget) {
                     ConstraintAnchor beginAnchor = current.anchors[offset];
                     SolverVariable beginVariable = beginAnchor.solverVariable;
                     SolverVariable beginTargetVariable;
                     if (beginAnchor.target != null) {
                        beginTargetVariable = beginAnchor.target.solverVariable;
                     } else {
                        beginTargetVariable = null;
                     }

                     // After the first visible widget, the begin target is the previous visible
                     // widget's end rather than the widget's own anchor target, which bridges any
                     // gone widgets in between. The first visible widget uses first's begin
                     // target.
                     if (previousVisible != current) {
                        beginTargetVariable = previousVisible.anchors[offset + 1].solverVariable;
                     } else if (current == firstVisibleWidget) {
                        ConstraintAnchor[] firstAnchors = first.anchors;
                        if (firstAnchors[offset].target != null) {
                           beginTargetVariable = firstAnchors[offset].target.solverVariable;
                        } else {
                           beginTargetVariable = null;
                        }
                     }

                     int beginMargin = beginAnchor.getMargin();
                     int endIndex = offset + 1;
                     int endMargin = current.anchors[endIndex].getMargin();
                     ConstraintAnchor endTargetAnchor;
                     SolverVariable endTargetVariable;
                     // For the end side, next's begin anchor is used; after the last visible
                     // widget, last's end target is used, so trailing gone widgets are bridged.
                     if (next != null) {
                        endTargetAnchor = next.anchors[offset];
                        endTargetVariable = endTargetAnchor.solverVariable;
                     } else {
                        endTargetAnchor = last.anchors[endIndex].target;
                        if (endTargetAnchor != null) {
                           endTargetVariable = endTargetAnchor.solverVariable;
                        } else {
                           endTargetVariable = null;
                        }
                     }

                     SolverVariable endVariable = current.anchors[endIndex].solverVariable;
                     if (endTargetAnchor != null) {
                        endMargin += endTargetAnchor.getMargin();
                     }

                     // The gap to the previous visible widget is its end margin plus this widget's
                     // begin margin, for example 4 + 6 = 10. The first visible widget uses only
                     // its own begin margin, and the last visible one only its own end margin.
                     int totalBeginMargin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                     // No row is added if any of the four variables is missing, for example when
                     // the chain's outer end has no target.
                     if (beginVariable != null && beginTargetVariable != null && endTargetVariable != null && endVariable != null) {
                        if (current == firstVisibleWidget) {
                           totalBeginMargin = firstVisibleWidget.anchors[offset].getMargin();
                        }

                        system.addCentering(beginVariable, beginTargetVariable, totalBeginMargin, 0.5F, endTargetVariable, endVariable,
                              current == lastVisibleWidget ? lastVisibleWidget.anchors[endIndex].getMargin() : endMargin,
                              applyFixedEquality ? 8 : 5);
                     }
                  }

                  if (current.visibility != 8) {
                     previousVisible = current;
                  }
               }
            } else if (isChainSpreadInside && firstVisibleWidget != null) {
               // In a spread-inside chain, only widgets strictly between the first and last
               // visible ones are centered at 0.5 between their visible neighbours. Strength is 8
               // when all chain widgets are counted match-constraint widgets, and 4 otherwise.
               int matchCount = chain.widgetsMatchCount;
               boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
               ConstraintWidget current = firstVisibleWidget;
               ConstraintWidget previousVisible = current;
               ConstraintWidget next;
               for (; current != null; current = next) {
                  for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8; next = next.nextChainWidget[orientation]) {
                     // skip gone widgets
                  }

                  if (current != firstVisibleWidget && current != lastVisibleWidget && next != null) {
                     // When the next visible widget is the last visible one, next is cleared, so
                     // this widget is centered against the last visible widget's begin anchor
                     // instead.
                     if (next == lastVisibleWidget) {
                        next = null;
                     }

                     ConstraintAnchor beginAnchor = current.anchors[offset];
                     SolverVariable beginVariable = beginAnchor.solverVariable;
                     int endIndex = offset + 1;
                     SolverVariable beginTargetVariable = previousVisible.anchors[endIndex].solverVariable;
                     int beginMargin = beginAnchor.getMargin();
                     int endMargin = current.anchors[endIndex].getMargin();
                     ConstraintAnchor endTargetAnchor;
                     SolverVariable endTargetVariable;
                     SolverVariable endVariable;
                     if (next != null) {
                        endTargetAnchor = next.anchors[offset];
                        endTargetVariable = endTargetAnchor.solverVariable;
                        if (endTargetAnchor.target != null) {
                           endVariable = endTargetAnchor.target.solverVariable;
                        } else {
                           endVariable = null;
                        }
                     } else {
                        endTargetAnchor = lastVisibleWidget.anchors[offset];
                        if (endTargetAnchor != null) {
                           endTargetVariable = endTargetAnchor.solverVariable;
                        } else {
                           endTargetVariable = null;
                        }

                        endVariable = current.anchors[endIndex].solverVariable;
                     }

                     int totalEndMargin = endTargetAnchor != null ? endTargetAnchor.getMargin() + endMargin : endMargin;
                     int totalBeginMargin = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                     int strength = applyFixedEquality ? 8 : 4;
                     if (beginVariable != null && beginTargetVariable != null && endTargetVariable != null && endVariable != null) {
                        system.addCentering(beginVariable, beginTargetVariable, totalBeginMargin, 0.5F, endTargetVariable, endVariable, totalEndMargin, strength);
                     }
                  }

                  if (current.visibility != 8) {
                     previousVisible = current;
                  }
               }

               // Next, the outer widgets are pinned to the chain's targets at strength 5: the
               // first visible begin to first's begin target, and the last visible end to last's
               // end target. A lone visible widget is centered between both targets instead, which
               // needs both of them to exist.
               ConstraintAnchor begin = firstVisibleWidget.anchors[offset];
               ConstraintAnchor beginTarget = first.anchors[offset].target;
               int endIndex = offset + 1;
               ConstraintAnchor end = lastVisibleWidget.anchors[endIndex];
               ConstraintAnchor endTarget = last.anchors[endIndex].target;
               if (beginTarget != null) {
                  if (firstVisibleWidget != lastVisibleWidget) {
                     system.addEquality(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 5);
                  } else if (endTarget != null) {
                     system.addCentering(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 0.5F, end.solverVariable, endTarget.solverVariable, end.getMargin(), 5);
                  }
               }

               if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
                  system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
               }
            }

            // For spread and spread-inside chains with at least two visible widgets, the visible
            // range is also centered at 0.5 with strength 5 between the first visible widget's
            // begin target and an end target.
            if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
               ConstraintAnchor[] firstAnchors = firstVisibleWidget.anchors;
               ConstraintAnchor begin = firstAnchors[offset];
               if (lastVisibleWidget == null) {
                  lastVisibleWidget = firstVisibleWidget;
               }

               ConstraintAnchor[] lastAnchors = lastVisibleWidget.anchors;
               int endIndex = offset + 1;
               ConstraintAnchor end = lastAnchors[endIndex];
               SolverVariable beginTarget;
               if (begin.target != null) {
                  beginTarget = begin.target.solverVariable;
               } else {
                  beginTarget = null;
               }

               SolverVariable endTarget;
               if (end.target != null) {
                  endTarget = end.target.solverVariable;
               } else {
                  endTarget = null;
               }

               // When gone widgets trail the last visible one, last's end target replaces the last
               // visible widget's own end target.
               if (last != lastVisibleWidget) {
                  SolverVariable lastEndTarget = null;
                  ConstraintAnchor lastEndAnchor = last.anchors[endIndex].target;
                  if (lastEndAnchor != null) {
                     lastEndTarget = lastEndAnchor.solverVariable;
                  }

                  endTarget = lastEndTarget;
               }

               if (firstVisibleWidget == lastVisibleWidget) {
                  begin = firstAnchors[offset];
                  end = firstAnchors[endIndex];
               }

               if (beginTarget != null && endTarget != null) {
                  int beginMargin = begin.getMargin();
                  int endMargin = lastVisibleWidget.anchors[endIndex].getMargin();
                  system.addCentering(begin.solverVariable, beginTarget, beginMargin, 0.5F, endTarget, end.solverVariable, endMargin, 5);
               }
            }
         }
      }
   }
}
