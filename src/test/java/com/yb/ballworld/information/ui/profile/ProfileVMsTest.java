/*
 * Checks the profile view models against the test backend. Each view model is told what to load,
 * and its LiveDataWrap is then observed until a result is posted. The subtotal test runs the
 * total, league-only and cup-only view models over the same player and compares the rows each
 * keeps. The agenda test checks where month header rows fall, and the club test follows a season
 * id to the team's base information for a club, a country and an unknown id.
 */
package com.yb.ballworld.information.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.RaceItem;
import com.belnevio.sports.SubTotal;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.information.ui.profile.presenter.DataCupVM;
import com.yb.ballworld.information.ui.profile.presenter.DataLeagueVM;
import com.yb.ballworld.information.ui.profile.presenter.DataSubTotalVM;
import com.yb.ballworld.information.ui.profile.presenter.DataTotalVM;
import com.yb.ballworld.information.ui.profile.presenter.ProfileClubVM;
import com.yb.ballworld.information.ui.profile.presenter.RaceVM;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ProfileVMsTest extends BackendTest {

    /**
     * Registers an observer that stores every posted result, waits until at least one has arrived
     * and returns the data of the newest, so an earlier post is overruled by a later one.
     */
    private static <T> T await(LiveDataWrap<T> data) {
        List<ApiResult<T>> results = new ArrayList<>();
        data.observeForever(results::add);
        waitFor(() -> !results.isEmpty());
        return results.get(results.size() - 1).getData();
    }

    /**
     * Every view model is asked for player 301, and its rows are joined as name, goals and a
     * space; rows for 英超 with 18 goals and 欧冠 with 5 become "英超18 欧冠5 ".
     */
    private static String tournaments(DataSubTotalVM vm) {
        vm.setPlayerId("301");
        vm.loadDataSubTotal();
        StringBuilder out = new StringBuilder();
        for (SubTotal row : await(vm.dataSubTotalData)) {
            out.append(row.tournamentName).append(row.goals).append(' ');
        }
        return out.toString();
    }

    @Test
    public void playerSubtotalsByCategory() {
        // The total view keeps all three rows, the league view only the league row and the cup
        // view the two cup rows, each in the same order.
        assertEquals("英超18 足总杯3 欧冠5 ", tournaments(new DataTotalVM(RuntimeEnvironment.getApplication())));
        assertEquals("英超18 ", tournaments(new DataLeagueVM(RuntimeEnvironment.getApplication())));
        assertEquals("足总杯3 欧冠5 ", tournaments(new DataCupVM(RuntimeEnvironment.getApplication())));
    }

    /**
     * Type 1 marks a header row and any other row is written as home-away, so two months holding
     * one and two races give "month A-B month C-D E-F ".
     */
    @Test
    public void raceAgendaGetsAMonthHeaderBeforeEachMonthsFirstRace() {
        RaceVM vm = new RaceVM(RuntimeEnvironment.getApplication());
        vm.loadRaceData("11", "5011");
        StringBuilder out = new StringBuilder();
        for (RaceItem item : await(vm.seasonAgenda)) {
            out.append(item.getType() == 1 ? "month " : item.homeTeamName + "-" + item.awayTeamName + " ");
        }
        assertEquals("month 切尔西-曼城 month 曼城-阿森纳 曼城-利物浦 ", out.toString());
    }

    @Test
    public void clubAndCountrySeasonsLeadToTheirBaseInfo() {
        ProfileClubVM vm = new ProfileClubVM(RuntimeEnvironment.getApplication());
        // A single load call fills both the season data, with team id 5012, and the base info with
        // its venue, as the two awaits show.
        vm.loadClubTeamSeasonId("12");
        assertEquals("5012", await(vm.clubTeamSeasonData).getTeamId());
        assertEquals("酋长球场", await(vm.clubBasicInfoData).venue);

        ProfileClubVM country = new ProfileClubVM(RuntimeEnvironment.getApplication());
        country.loadCountryTeamSeasonId("44");
        assertEquals("图赫尔", await(country.clubBasicInfoData).coach);

        ProfileClubVM unknown = new ProfileClubVM(RuntimeEnvironment.getApplication());
        // An unknown season id still posts a result, but one with no team id.
        unknown.loadClubTeamSeasonId("99");
        assertNull(await(unknown.clubTeamSeasonData).getTeamId());
    }
}
