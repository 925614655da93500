package doodle.physics.lite;

class ClearTextTask implements Runnable
{
	final MenuScenes2 scenes;

	ClearTextTask(MenuScenes2 scenes) 
	{
		this.scenes = scenes;
	}

	@Override
	public void run() 
	{
    	// Sets paused afterwards, so later runs do nothing until paused is cleared again.
    	if(!scenes.paused)
    	{
    		scenes.loadingText.setText("");
    		scenes.paused = true;
    	}
	}
}
