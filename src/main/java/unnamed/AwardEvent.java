package unnamed;

import com.quarovex.live.data.source.http.response.GetAwardResponse;

/**
 * Free diamonds: either the award window from the server (response) or diamonds granted with a
 * payment (award, with no response).
 */
public class AwardEvent {
    public final GetAwardResponse response;
    public final long award;

    public AwardEvent(GetAwardResponse response) {
        this.response = response;
        this.award = 0;
    }

    public AwardEvent(long award) {
        this.response = null;
        this.award = award;
    }
}
