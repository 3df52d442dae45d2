// Stand-in for the ydk SDK's IEmitComponent: what NavigationProvider hands out to send events
// to JS; no JS runs here, so it has no members.
package ydk.navigation.event;

public interface IEmitComponent {
}
