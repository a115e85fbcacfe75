// Star Jump: stand-in game entry script.
console.log("Star Jump started");
