// Stand-in backend area: news, events, documents, training and assessments.
package standin;

public final class Content implements StandInServer.Area {

    @Override
    public void install() {
    }
}
