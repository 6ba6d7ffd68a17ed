// Stand-in for the maker's game engine loader (not in the first commit). GameRuntimeActivity
// injects it into a game's page (content/<id>/index.html) and calls engineLoader.setBaseURL with
// the folder of the installed engines; the loader keeps that URL and starts the page: it calls the
// page's startGame(baseURL), when the page defines one.
var engineLoader = {
  baseURL: null,
  setBaseURL: function (url) {
    engineLoader.baseURL = url;
    if (typeof window.startGame === 'function') {
      window.startGame(url);
    }
  }
};
