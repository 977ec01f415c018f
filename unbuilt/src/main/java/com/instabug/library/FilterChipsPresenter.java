/*
 * Builds the filter screen's chip list from repository state and turns user taps into changes to
 * the selected chips. attachView registers four observers on repository live data, each with its
 * own handler index. The selection methods only read and write the repository's selected chips and
 * never touch the view. buildChips merges the selected chips, the current user, the user list, the
 * badge counts and the digital items into one flat row list for the fragment. Most paths return
 * early until the current user and the user list have loaded, and every use of the view casts it
 * to FilterFragment.
 */
package com.instabug.library;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import com.eltara.k.customer.filter.base.FilterFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FilterChipsPresenter implements FilterChipsContract  {

    /**
     * Holds the selection and every input list; the presenter keeps no selection state of its own
     * and reads live values fresh on each call.
     */
    public final FilterRepository repository;
    /**
     * Typed as Tagged, but every use casts it to FilterFragment, so any other implementation fails
     * with a ClassCastException on first use.
     */
    public final Tagged view;
    public final StringResolver strings;
    public final NetworkStateHelper networkStateHelper;

    /**
     * Orders the selected chips in the summary group when not every profile is selected.
     */
    public static final Comparator<JobsiteChip> CHIP_COMPARATOR = SortComparator.PROFILE;

    /**
     * Only view, strings and networkStateHelper are null-checked; repository is stored as given.
     */
    public FilterChipsPresenter(FilterRepository repository, Tagged view,
                                StringResolver strings, NetworkStateHelper networkStateHelper) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        this.repository = repository;
        this.view = view;
        this.strings = strings;
        this.networkStateHelper = networkStateHelper;
    }

    /**
     * Android's getViewLifecycleOwner throws while the fragment has no view, so this must run
     * after the view is created.
     */
    @Override
    public void attachView() {
        // Observers use the view lifecycle owner, so updates stop when the fragment view is
        // destroyed; index picks the handler.
        repository.getSelectedChips().observe(((FilterFragment) view).getViewLifecycleOwner(), new FilterObserver(this, 0));
        repository.getUsers().observe(((FilterFragment) view).getViewLifecycleOwner(), new FilterObserver(this, 1));
        // Badge counts use handler 2 and digital items use handler 3.
        repository.getBadgeCounts().observe(((FilterFragment) view).getViewLifecycleOwner(), new FilterObserver(this, 2));
        repository.getDigitalItems().observe(((FilterFragment) view).getViewLifecycleOwner(), new FilterObserver(this, 3));
    }

    /**
     * Toggles select-all: clears every chip when all are selected, otherwise selects one chip per
     * user plus the unknown profiles chip.
     */
    @Override
    public void loadChips() {
        // The repository's own isAllSelected check picks the direction of the toggle, so a second
        // call undoes the first.
        if (this.repository.isAllSelected()) {
            this.repository.deselectAll();
        } else {
            // The current user is passed to the mapper for each chip, so selecting all is
            // impossible before it loads.
            User user = (User) this.repository.getUser().getValue();
            if (user == null) {
                // Nothing changes until the current user has loaded.
                return;
            }
            FilterRepository repository = this.repository;
            DataResource<List<User>> resource = (DataResource) repository.getUsers().getValue();
            List chips = null;
            if (resource != null) {
                Iterable users = (List<User>) resource.getData();
                if (users != null) {
                    // collectionSizeOrDefault uses the real size for collections and 10 otherwise,
                    // only as a capacity hint.
                    Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
                    for (User profile : (Iterable<User>) users) {
                        collection.add(JobsiteChipMapper.toSummaryWithName(profile, strings, user));
                    }
                    // The unknown profiles chip is appended last, so 3 users give 4 selected
                    // chips; that matches the users plus one count buildChips treats as everything
                    // selected.
                    chips = CollectionsKt.plusElement(collection,
                            new JobsiteChip("UNKNOWN_PROFILES_ID",
                            strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_chip_unknownProfiles),
                            false, 4));
                }
            }
            // Unloaded users give an empty selection rather than null.
            repository.setSelectedChips(chips == null ? EmptyList.INSTANCE : chips);
        }
    }

    /**
     * Toggles one user's chip; an id with no matching user is ignored.
     */
    @Override
    public void onChipSelected(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Membership is decided by the selected chip ids, not the user list, so a selected chip is
        // removed even if its user has disappeared.
        List<JobsiteChip> chips = (List) this.repository.getSelectedChips().getValue();
        boolean isSelected = false;
        if (chips != null && !chips.isEmpty()) {
            for (JobsiteChip chip : chips) {
                if (Intrinsics.areEqual(chip.id, id)) {
                    isSelected = true;
                    break;
                }
            }
        }
        // Removal needs neither the current user nor the user list, so it works before they load.
        if (isSelected) {
            this.repository.removeChip(id);
        } else {
            // Adding builds the chip text with the current user, so a tap before it loads does
            // nothing.
            User user = (User) this.repository.getUser().getValue();
            if (user == null) {
                return;
            }
            DataResource<List<User>> resource = (DataResource) this.repository.getUsers().getValue();
            if (resource != null) {
                List<User> users = resource.getData();
                if (users != null) {
                    User match = null;
                    for (User candidate : users) {
                        if (Intrinsics.areEqual(candidate.userId, id)) {
                            match = candidate;
                            break;
                        }
                    }
                    // Ids not present in the loaded users add no chip.
                    if (match == null) {
                        return;
                    }
                    // Built with the same mapper and arguments as loadChips, so a chip added
                    // singly matches one added by select-all.
                    JobsiteChip chip = JobsiteChipMapper.toSummaryWithName(match, this.strings, user);
                    this.repository.addChip(chip);
                }
            }
        }
    }

    @Override
    public void onChipClicked(JobsiteChip chipItem) {
        Intrinsics.checkNotNullParameter(chipItem, "chipItem");
        // The summary chip stands for every selection, so clicking it clears all instead of
        // removing one id.
        if (Intrinsics.areEqual(chipItem.id, "ALL_PROFILES_SELECTED_ID")) {
            this.repository.deselectAll();
            return;
        }
        // Any chip other than the summary chip is removed by its id alone.
        this.repository.removeChip(chipItem.id);
    }

    /**
     * Toggles the unknown profiles chip, which has no backing user.
     */
    @Override
    public void onUnknownProfilesSelected() {
        // Same id scan as onChipSelected, but against the fixed unknown profiles id.
        List<JobsiteChip> chips = (List) this.repository.getSelectedChips().getValue();
        boolean isSelected = false;
        if (chips != null && !chips.isEmpty()) {
            for (JobsiteChip chip : chips) {
                if (Intrinsics.areEqual(chip.id, "UNKNOWN_PROFILES_ID")) {
                    isSelected = true;
                    break;
                }
            }
        }
        if (isSelected) {
            this.repository.removeChip("UNKNOWN_PROFILES_ID");
        } else {
            // Same id, text and flags as the chip loadChips appends; unlike a user chip it needs
            // no loaded user.
            JobsiteChip chip = new JobsiteChip("UNKNOWN_PROFILES_ID",
                    this.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_chip_unknownProfiles), false, 4);
            this.repository.addChip(chip);
        }
    }

    @Override
    public void scrollChips(int deltaY) {
        // RecyclerView.scrollBy with a zero x moves the list only vertically, by deltaY pixels.
        FilterFragment fragment = (FilterFragment) this.view;
        fragment.getBinding().recyclerView.scrollBy(0, deltaY);
    }

    /**
     * Rebuilds the list: summary section, unknown profiles row, then users grouped under letter
     * headers. Returns early until chips, user and users are all loaded.
     */
    public final void buildChips() {
        List selectedChips = (List) this.repository.getSelectedChips().getValue();
        if (selectedChips == null) {
            return;
        }

        User user = (User) this.repository.getUser().getValue();
        if (user == null) {
            return;
        }

        // Ids are copied out once so later selection checks are plain contains calls on this list.
        ArrayList chipIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedChips, 10));
        Iterator iterator = selectedChips.iterator();
        while (iterator.hasNext()) {
            chipIds.add(((JobsiteChip) iterator.next()).id);
        }

        DataResource<List<User>> usersResource = (DataResource) this.repository.getUsers().getValue();
        List<User> users;
        if (usersResource == null) {
            users = null;
        } else {
            users = usersResource.getData();
        }
        if (users == null) {
            return;
        }

        // The extra entry stands for the unknown profiles chip
        boolean isEverythingSelected = chipIds.size() == users.size() + 1;
        String everythingSelectedText = this.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_chip_everythingSelected);
        // With 4 users, 5 selected ids collapse into this single summary chip; 4 ids instead show
        // those 4 chips sorted by CHIP_COMPARATOR.
        List chipFirstSection = CollectionsKt.listOf(new JobsiteChip("ALL_PROFILES_SELECTED_ID", everythingSelectedText, false, 4));
        if (!isEverythingSelected) {
            chipFirstSection = null;
        }
        if (chipFirstSection == null) {
            chipFirstSection = CollectionsKt.sortedWith(selectedChips, CHIP_COMPARATOR);
        }

        // The link text follows the repository's isAllSelected, not the count above, so the two
        // are decided independently.
        String selectionLink = this.strings.formatString(this.repository.isAllSelected()
                ? com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_textLink_deselectAll
                : com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_textLink_selectAll);
        Object[] subHeaderArgs = new Object[2];
        // The first argument is the raw selected count, including the unknown profiles chip when
        // present.
        subHeaderArgs[0] = String.valueOf(selectedChips.size());
        DataResource<List<User>> totalResource = (DataResource) this.repository.getUsers().getValue();
        List<User> allUsers;
        int totalCount;
        if (totalResource != null && (allUsers = totalResource.getData()) != null) {
            // The total counts the unknown profiles entry too, so 5 users show out of 6.
            totalCount = allUsers.size() + 1;
        } else {
            // With no users loaded the total is 1, the unknown profiles entry alone.
            totalCount = 1;
        }
        subHeaderArgs[1] = totalCount;
        String subHeader = this.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_subHeader_selectedProfiles, subHeaderArgs);
        // The top section starts as one group item holding the summary chips, counts text and
        // link, plus the resource for the extra-selection text.
        List topSection = CollectionsKt.mutableListOf(new ChipGroupItem(chipFirstSection, subHeader, selectionLink,
                com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_chip_amountOfAdditionalSelectedProfiles));

        // Badge count of the profiles without an id
        Iterable badgeCounts = (List) this.repository.getBadgeCounts().getValue();
        // Zero means no badge; it also lets the digital marker be checked below.
        int allProfilesBadgeCount = 0;
        if (badgeCounts != null) {
            for (Object badge : badgeCounts) {
                UserBadgeCount badgeCount = (UserBadgeCount) badge;
                // The badge with a null id belongs to the unknown profiles row; only the first
                // such badge is used.
                if (badgeCount.id == null) {
                    allProfilesBadgeCount = badgeCount.count;
                    break;
                }
            }
        }

        boolean allProfilesDigitalNeeded = false;
        // The digital marker is looked up only when there is no badge, so a badge wins over the
        // marker.
        if (allProfilesBadgeCount == 0) {
            List<UserDigitalItem> digitalItems = (List) this.repository.getDigitalItems().getValue();
            if (digitalItems != null) {
                for (UserDigitalItem digitalItem : digitalItems) {
                    if (digitalItem.id == null && digitalItem.digital) {
                        allProfilesDigitalNeeded = true;
                        break;
                    }
                }
            }
        }

        // The unknown profiles row always gets its own "?" header, ahead of every letter section.
        Matchable[] unknownSection = new Matchable[2];
        unknownSection[0] = new SectionHeader("?");
        // The row shows as selected when the unknown profiles id is among the selected ids.
        boolean isUserImpacted = chipIds.contains("UNKNOWN_PROFILES_ID");
        boolean isBadgeCounterEnabled = allProfilesBadgeCount > 0;
        String badgeCounterText = String.valueOf(allProfilesBadgeCount);
        unknownSection[1] = new UnknownProfileItem(isUserImpacted, isBadgeCounterEnabled, badgeCounterText, allProfilesDigitalNeeded, true);
        // The top list is now the group item, the "?" header and the unknown profiles row, in that
        // order.
        List chipTopSections = CollectionsKt.plus(topSection, ListFactory.listOfElements(unknownSection));

        Sequence userSequence = CollectionsKt.asSequence(users);
        // Each user goes through TransformLambda built with this presenter and the current user;
        // toList materializes the chips, which are then sorted in place with ChipTextComparator
        // before grouping.
        TransformLambda toChip = new TransformLambda(this, user);
        TransformingSequence chipSequence = new TransformingSequence<>(userSequence, toChip);
        ChipTextComparator comparator = new ChipTextComparator<>();
        LinkedHashMap chipsByLetter = new LinkedHashMap<>();
        List sortedChips = SequencesKt.toList(chipSequence);
        MutableCollectionExt.sortWith(sortedChips, comparator);
        // Group the chips by the upper-cased first letter of their text
        for (Object chip : sortedChips) {
            String text = ((JobsiteChip) chip).text;
            Intrinsics.checkNotNullParameter(text, "<this>");
            Character firstChar;
            // Empty text gives a null key; that group is dropped below, so such chips are never
            // shown.
            if (text.length() == 0) {
                firstChar = null;
            } else {
                firstChar = text.charAt(0);
            }
            Character letter;
            if (firstChar == null) {
                letter = null;
            } else {
                // Upper-casing puts "anna" and "Anna" in the same A group, so the section letters
                // only ever hold upper-case forms.
                letter = Character.toUpperCase(firstChar.charValue());
            }
            // LinkedHashMap keeps insertion order, so letters appear in the order of the sorted
            // chips.
            Object group = chipsByLetter.get(letter);
            if (group == null) {
                group = new ArrayList<>();
                chipsByLetter.put(letter, group);
            }
            ((List) group).add(chip);
        }

        ArrayList sections = new ArrayList<>();
        for (Object entryObject : chipsByLetter.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            Character letter = (Character) entry.getKey();
            List jobsites = (List) entry.getValue();
            List section;
            // A null letter produces no section, which drops the chips whose text is empty.
            if (letter == null) {
                section = null;
            } else {
                SectionHeader header = new SectionHeader(letter.toString());
                ArrayList chipItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jobsites, 10));
                int index = 0;
                for (Object jobsite : jobsites) {
                    JobsiteChip chip = (JobsiteChip) jobsite;
                    // Badge counts are scanned again for every chip, so the cost grows with chips
                    // times badges.
                    Iterable chipBadgeCounts = (List) this.repository.getBadgeCounts().getValue();
                    // Zero stays when no badge id matches this chip id, which also hides the
                    // counter.
                    int badgeCount = 0;
                    if (chipBadgeCounts != null) {
                        for (Object badge : chipBadgeCounts) {
                            UserBadgeCount userBadgeCount = (UserBadgeCount) badge;
                            if (Intrinsics.areEqual(userBadgeCount.id, chip.id)) {
                                badgeCount = userBadgeCount.count;
                                break;
                            }
                        }
                    }
                    boolean digitalSelected = false;
                    // As for the unknown row, a non-zero badge skips the digital lookup, so
                    // digitalSelected stays false.
                    if (badgeCount == 0) {
                        List<UserDigitalItem> digitalItems = (List) this.repository.getDigitalItems().getValue();
                        if (digitalItems != null) {
                            for (UserDigitalItem digitalItem : digitalItems) {
                                if (Intrinsics.areEqual(digitalItem.id, chip.id) && digitalItem.digital) {
                                    digitalSelected = true;
                                    break;
                                }
                            }
                        }
                    }
                    // The last flag is true only for the final chip in its letter group, so a
                    // group of 3 marks the chip at index 2.
                    JobsiteChipItem jobSiteChipItem = new JobsiteChipItem(chip.id, chip.text, chipIds.contains(chip.id),
                            com.eltara.k.customer.standalone.R.drawable.ic_eye, badgeCount > 0, String.valueOf(badgeCount),
                            digitalSelected, index == jobsites.size() - 1);
                    chipItems.add(jobSiteChipItem);
                    index++;
                }
                // Each section is its letter header followed by that letter's chip rows.
                section = CollectionsKt.plus(CollectionsKt.listOf(header), chipItems);
            }
            if (section != null) {
                sections.add(section);
            }
        }

        // Rows end up as the top group, the "?" header, the unknown row, then each letter section
        // flattened in map order; the loading view is hidden just before they are shown.
        List items = CollectionsKt.plus(chipTopSections, CollectionsKt.flatten(sections));
        ((FilterFragment) this.view).getBinding().loadingView.hide();
        ((FilterFragment) this.view).showItems(items);
    }
}
